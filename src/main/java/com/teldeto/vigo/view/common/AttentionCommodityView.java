/*
 * Delivers an AttentionCommodityResultVO together with its PageVO, or a failure message, and has
 * the implementer supply the SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.AttentionCommodityResultVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 关注商品 view
 */

public interface AttentionCommodityView {

    void getCommoditySuccess(AttentionCommodityResultVO attentionCommodityResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
