/*
 * Uses the same callback set as MyOrderView: an OrderManageResultVO with a PageVO, a failure
 * message and a SendVO supplier.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;

/**
 * 订单管理 view
 */

public interface OrderManageView {

    void selectSuccess(OrderManageResultVO orderManageResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
