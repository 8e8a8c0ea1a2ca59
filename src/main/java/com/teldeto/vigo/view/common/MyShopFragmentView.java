/*
 * Three separate success callbacks each carry their own payload (AccountVO, WalletDataVO,
 * ApplyStoreSendVO) and share one failure callback that passes only a message.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.AccountVO;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;

/**
 * 我的店铺 view
 */

public interface MyShopFragmentView {

    void getOrderNumSuccess(AccountVO accountVO);

    void selectWalletSuccess(WalletDataVO walletDataVO);

    void selectSuccess(ApplyStoreSendVO applyStoreSendVO);

    void requestFailed(String msg);

}
