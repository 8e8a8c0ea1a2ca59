/*
 * Fetches the followed products and the followed micro-shops. Each method serializes the caller's
 * SendVO with Gson as the request body and runs a NewCommAsyncTask against its own endpoint. The
 * two methods differ only in endpoint, and both forward the network result and cookie to the
 * callback unchanged.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.AttentionInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * <p>Description: 我的关注</p>
 */

public class AttentionModel implements AttentionInterface {

    /**
     * 查看商品
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void selectCommodity(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // The SendVO is sent as-is, with no data wrapper added around it. For example, {"page":1}
        // goes out exactly as {"page":1}.
        String request = gson.toJson(data);
        new NewCommAsyncTask(handler, context, "正在查询,请稍候...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        // The raw result and cookie are forwarded without parsing, so the result
                        // reaches the caller only through requestResult.
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, true, request, 30, "http://www.shop.example/system/product/queryAttentionGoods", false).execute();    }

    /**
     * 查看微店
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void selectMicro(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // Same request flow as selectCommodity; only the endpoint differs.
        String request = gson.toJson(data);
        new NewCommAsyncTask(handler, context, "正在查询,请稍候...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, true, request, 30, "http://www.shop.example/system/product/selectAttentionMicrobusiness", false).execute();    }
}
