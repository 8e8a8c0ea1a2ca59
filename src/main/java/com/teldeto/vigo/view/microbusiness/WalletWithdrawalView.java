/*
 * Delivers a WithdrawalDataVO, signals a withdrawal success, reports failures with a code and
 * message, and supplies a SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WithdrawalDataVO;

/**
 * 钱包提现 view
 */

public interface WalletWithdrawalView {

    void selectSuccess(WithdrawalDataVO withdrawalVO);

    void withdrawalSuccess();

    void requestFailed(String code, String msg);

    SendVO getSendVO();

}
