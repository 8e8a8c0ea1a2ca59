/*
 * Delivers a WalletDataVO on success or a message on failure.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;

/**
 * 钱包 view
 */

public interface WalletView {

    void selectWalletSuccess(WalletDataVO walletDataVO);

    void requestFailed(String msg);

}
