/*
 * Combines the HomeResultVO callback of HomeCommodityView with the two paged MicroResultVO
 * callbacks of AgentManageView, plus a failure message and a SendVO supplier.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomeResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;

/**
 * 代理管理 view
 */

public interface SubMicroManageView {

    void selectSuccess(HomeResultVO homeResultVO);

    void getInfoSuccess(MicroResultVO microResultVO, PageVO pageVO);

    void getNewSuccess(MicroResultVO microResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
