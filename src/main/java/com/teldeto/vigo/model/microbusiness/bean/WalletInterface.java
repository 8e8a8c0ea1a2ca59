/*
 * Declares one wallet lookup that takes no request object and reports through a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;

/**
 * @功能：我的钱包
 */
public interface WalletInterface {
    void selectWallet(Context context, Handler handler, final RequestResultInterface requestResultInterface);
}
