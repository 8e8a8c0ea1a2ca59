/*
 * Runs two product-list queries for the same screen. They share body handling and options and
 * differ only in endpoint. Each serializes a SendVO, runs it as a NewCommAsyncTask with no
 * progress text, and forwards the reply and error message unchanged.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.NearbyMicroInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 同城微微Model
 */
public class NearbyMicroModel implements NearbyMicroInterface{
    /**
     * Featured list query. The SendVO is sent as is, with false as the first flag.
     */
    @Override
    public void getFeatured(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {

        // No data wrapper is added, so the SendVO's own fields form the top level of the body.
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/product/selectDerivative", false).execute();
    }

    /**
     * Identical to getFeatured apart from the endpoint. A change to the shared options likely
     * belongs in both.
     */
    @Override
    public void getGeneral(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context,"", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                // The null return value is ignored here. The outcome reaches the caller only
                // through requestResult.
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/product/selectCommon", false).execute();
    }


}
