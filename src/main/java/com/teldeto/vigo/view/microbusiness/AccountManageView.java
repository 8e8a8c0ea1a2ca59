/*
 * Delivers a WalletDataVO or an ApplyStoreSendVO through separate callbacks, with one shared
 * failure callback carrying a message.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;

/**
 * 账户管理 view
 */

public interface AccountManageView {

    void selectWalletSuccess(WalletDataVO walletDataVO);

    void selectSuccess(ApplyStoreSendVO applyStoreSendVO);

    void requestFailed(String msg);

}
