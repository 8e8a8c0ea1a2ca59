/*
 * Requests a product list by serializing a SendVO into a NewCommAsyncTask. The raw reply and error
 * message go to the caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.MoreCommodityInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 商品列表Model
 */
public class MoreCommodityModel implements MoreCommodityInterface {

    /**
     * Shows no progress text and passes false as the first flag, unlike the list queries that show
     * an initializing message.
     */
    @Override
    public void getCommodityList(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {

        // Serialized as it is. Any filter or page fields come only from the caller's SendVO.
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/product/selectProduct", false).execute();
    }
}
