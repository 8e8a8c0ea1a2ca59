/*
 * Fetches wallet exchange detail. The SendVO is serialized to JSON with Gson and sent to
 * Wallet/getExchangeDetail through a new NewCommAsyncTask started with execute(). The caller's
 * RequestResultInterface receives result and resultDetail exactly as they are delivered.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.WalletDetailInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class WalletDetailModel implements WalletDetailInterface {

    /**
     * A null sendVO is not rejected here; it is sent as the JSON text null.
     */
    @Override
    public void selectDetail(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/Wallet/getExchangeDetail", false).execute();
    }
}
