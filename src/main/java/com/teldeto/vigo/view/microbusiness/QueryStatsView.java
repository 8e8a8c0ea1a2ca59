/*
 * Agent, superior shop, paged query and logistics trace results arrive through separate callbacks
 * that share one failure callback, and no SendVO supplier is declared.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryAgentResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SuperiorShopResultVO;

/**
 * 查询统计 view
 */

public interface QueryStatsView {

    void selectAgentSuccess(QueryAgentResultVO queryAgentResultVO);

    void selectSuperiorSuccess(SuperiorShopResultVO superiorShopResultVO);

    void querySuccess(QueryResultVO queryResultVO, PageVO pageVO);

    /**
     * The trace callback carries a message alongside the LogisticsInfoVO, so a success can still
     * come with text.
     */
    void selectTracesSuccess(LogisticsInfoVO logisticsInfoVO, String msg);

    void requestFailed(String msg);

}
