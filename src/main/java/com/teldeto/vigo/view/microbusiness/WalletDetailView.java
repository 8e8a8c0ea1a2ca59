/*
 * Delivers a WalletDetailResultVO with its PageVO, or a failure message, and supplies the SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDetailResultVO;

/**
 * 钱包明细 view
 */

public interface WalletDetailView {

    void getDetailSuccess(WalletDetailResultVO walletDetailResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
