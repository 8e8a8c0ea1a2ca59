/*
 * Handles withdrawal requests to the shop server. selectInfo reads withdrawal data without any
 * request data, and saveExtraction sends a SendVO serialized by Gson to wxCash/saveExtraction.
 * Both create a fresh NewCommAsyncTask, call execute() and pass the result strings straight to the
 * caller's RequestResultInterface. The class keeps no state.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.WalletWithdrawalInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class WalletWithdrawalModel implements WalletWithdrawalInterface {

    /**
     * Sends an empty string as the body, unlike WalletModel, which sends "{}", so the endpoint
     * receives no JSON object at all.
     */
    @Override
    public void selectInfo(Context cxt, Handler handler, final RequestResultInterface requestResultInterface) {
        new NewCommAsyncTask(handler, cxt,
                "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, "", 30, "http://www.shop-server.example/system/microShop/selectWithdrawal"
                , false).execute();
    }

    /**
     * Uses the submitting progress text. Each call starts a new task, so calling it twice sends
     * two requests.
     */
    @Override
    public void saveExtraction(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在提交...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/wxCash/saveExtraction", false).execute();
    }
}
