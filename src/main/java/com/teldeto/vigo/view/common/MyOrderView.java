/*
 * Delivers an OrderManageResultVO from the microbusiness package together with a PageVO, or a
 * failure message, and asks for a SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;

/**
 * 我的订单 view
 */

public interface MyOrderView {

    void selectSuccess(OrderManageResultVO orderManageResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
