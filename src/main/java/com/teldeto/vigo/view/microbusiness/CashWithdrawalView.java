/*
 * Withdrawal data, an update signal, a WechatInfoVO, a verification-code callback taking an int
 * and a raw String response all share one failure callback.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.WithdrawalDataVO;

/**
 * 提现申请 view
 */

public interface CashWithdrawalView {

    void selectSuccess(WithdrawalDataVO withdrawalDataVO);

    void updateSuccess();

    void getWechatSuccess(WechatInfoVO wechatInfoVO);

    void getVerificationCodeSuccess(int lastTime);

    void response(String res);

    void requestFailed(String msg);

    SendVO getSendVO();

}
