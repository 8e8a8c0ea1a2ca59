/*
 * Wraps three order-address requests: changing a receiver address, looking up receiver data and
 * resolving an address through the AddressResolution endpoint. Each method serializes its SendVO
 * with Gson and builds a new NewCommAsyncTask with its own progress text (modifying, querying or
 * parsing), the flag true, the value 30 and its endpoint URL, then calls execute(). No state is
 * shared between calls. The raw result and resultDetail strings go untouched to the caller's
 * RequestResultInterface, so any parsing of them is left to the caller.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.UpdateReceiverInfoInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class UpdateReceiverInfoModel implements UpdateReceiverInfoInterface {

    /**
     * Sends the serialized SendVO to order/updateAddress. The callback returns null, so the task
     * receives no value back from it.
     */
    @Override
    public void updateAddress(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在修改...", new NewCommAsyncTask
                .CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/order/updateAddress", false).execute();
    }

    /**
     * Queries order/selectReceiver with the serialized SendVO and hands both result strings to the
     * caller.
     */
    @Override
    public void selsctBuyerInfo(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在查询...", new NewCommAsyncTask
                .CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/order/selectReceiver", false).execute();
    }

    /**
     * Posts the SendVO to AddressResolution/resolution and passes the response on as raw strings.
     */
    @Override
    public void addressResolution(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在解析...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/AddressResolution/resolution", false).execute();
    }
}
