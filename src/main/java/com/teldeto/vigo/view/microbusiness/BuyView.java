/*
 * Separate callbacks report a saved order code, buyer details, an AddressResolutionVO and an
 * OrderManageResultVO. They share one failure callback, and the implementer also supplies a
 * SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.AddressResolutionVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyerInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;

/**
 * 购买 view
 */

public interface BuyView {

    void saveOrderSuccess(String orderCode);

    void selectBuyerSuccess(BuyerInfoVO buyerInfoVO);

    void addressResolutionSucess(AddressResolutionVO addressResolutionVO);

    void selectRecordSuccess(OrderManageResultVO orderManageResultVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
