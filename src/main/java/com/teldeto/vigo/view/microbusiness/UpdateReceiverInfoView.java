/*
 * Shares the buyer and address-resolution callbacks of BuyView, adds a payload-free update signal,
 * and reports failures as a message along with a SendVO supplier.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.AddressResolutionVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyerInfoVO;

/**
 * 修改收货人信息 view
 */

public interface UpdateReceiverInfoView {

    void selectBuyerSuccess(BuyerInfoVO buyerInfoVO);

    void updateSuccess();

    void addressResolutionSucess(AddressResolutionVO addressResolutionVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
