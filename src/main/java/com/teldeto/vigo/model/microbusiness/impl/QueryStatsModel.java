/*
 * Queries orders, order tracking, and the user's superior shop and agent from the backend. Each
 * method creates and starts a NewCommAsyncTask whose callback forwards the raw result to the
 * caller's RequestResultInterface. Three methods serialize a SendVO as the body, while
 * selectSuperiorShop and selectAgent take no SendVO and always send the literal empty JSON object.
 * stats and selectTraces post to the same selectTrack endpoint and differ only in the message
 * shown.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.QueryStatsInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class QueryStatsModel implements QueryStatsInterface {
    @Override
    public void query(Context context, Handler handler, SendVO sendVO,
                      RequestResultInterface requestResultInterface) {

        // query posts to newSelectOrder, whereas OrderManageModel.select posts to selectOrder.
        String outputstr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在查询...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/order/newSelectOrder", false).execute();
    }

    @Override
    public void stats(Context context, Handler handler, SendVO sendVO,
                      RequestResultInterface requestResultInterface) {
        // This uses the same URL and body as selectTraces below; only the message text
        // distinguishes the two calls.
        String outputstr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在统计...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/order/selectTrack", false).execute();

    }

    @Override
    public void selectSuperiorShop(Context context, Handler handler, RequestResultInterface requestResultInterface) {
        // No request data is taken here, so the body is the fixed string {} rather than a
        // serialized SendVO.
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, "{}", 30, "http://www.shop-api.example/system/order/selectMySuperiorShop", false).execute();
    }

    @Override
    public void selectTraces(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // The message mentions logistics information, but the body and URL match stats.
        String outputstr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在加载物流信息...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/order/selectTrack", false).execute();
    }

    @Override
    public void selectAgent(Context context, Handler handler, RequestResultInterface requestResultInterface) {
        // Like selectSuperiorShop, this sends only {}, so nothing from the caller reaches the
        // body.
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, "{}", 30, "http://www.shop-api.example/system/order/selectAgent", false).execute();
    }
}
