/*
 * Requests the wallet balance with one call that has no request data. The body is always the empty
 * JSON object, and the result strings are forwarded to the caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.WalletInterface;

public class WalletModel implements WalletInterface {

    /**
     * Takes no SendVO, so no Gson is needed; the literal "{}" stands where the other models pass
     * serialized JSON.
     */
    @Override
    public void selectWallet(Context cxt, Handler handler,final RequestResultInterface
            requestResultInterface) {
        new NewCommAsyncTask(handler, cxt,
                "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, "{}", 30,
                "http://www.shop-server.example/system/Wallet/getWalletBalance", false).execute();
    }
}
