/*
 * Serves the shopping cart with three requests: list, change quantity and delete. Each runs as a
 * NewCommAsyncTask with progress text and true as the first flag, forwarding the reply and error
 * message unchanged to the caller. The list request sends an empty JSON object, and the other two
 * serialize the caller's SendVO with no data wrapper.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.bean.ShoppingCarInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 购物车Model
 */
public class ShoppingCarModel implements ShoppingCarInterface {
    /**
     * Takes no SendVO, so the cart to list is not named in the body.
     */
    @Override
    public void select(Context context, Handler handler, final RequestResultInterface requestResultInterface) {
        String jsonData = "{}";

        new NewCommAsyncTask(handler, context, "正在查询...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/product/selectShopping", false).execute();
    }

    @Override
    public void updataCount(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        // Serialized directly, so the item and new count must be set on the SendVO by the caller.
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "正在修改...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/product/updateShoppingCartCount", false).execute();
    }

    /**
     * Uses the same body handling and flags as updataCount. Only the progress text and endpoint
     * differ.
     */
    @Override
    public void deleteCommodity(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "正在删除...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                // Returns null. requestResult is the only way the caller learns the outcome.
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/", false).execute();
    }
}
