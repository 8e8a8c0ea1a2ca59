/*
 * Handles three password-related requests. Each serializes a DataVO under a data key, runs it as a
 * NewCommAsyncTask and forwards the reply and error message unchanged. The change and retrieve
 * requests differ only in endpoint: both show the same progress text and pass true as the first
 * flag. getVerificationCode shows no text and passes false.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.ModifyPassWordInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;

/**
 * 修改密码Model
 */
public class ModifyPassWordModel implements ModifyPassWordInterface{
    /**
     * Builds {'data':<DataVO as JSON>}, so DataVO's field names become the keys inside data.
     */
    @Override
    public void modifyPassWord(Context context, Handler handler, DataVO dataVO, final RequestResultInterface requestResultInterface) {

        String jsonData = "{'data':"+new Gson().toJson(dataVO)+"}";

        new NewCommAsyncTask(handler, context, "正在修改,请稍候...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/login/updatePassword", false).execute();
    }

    /**
     * Uses the same body, progress text and flags as modifyPassWord. Only the target endpoint
     * differs.
     */
    @Override
    public void retrievePassWord(Context context, Handler handler, DataVO dataVO, final RequestResultInterface requestResultInterface) {

        String jsonData = "{'data':"+new Gson().toJson(dataVO)+"}";



        new NewCommAsyncTask(handler, context, "正在修改,请稍候...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/login/retrievePassword", false).execute();
    }

    /**
     * Matches LoginModel.getVerificationCode in body shape, flags and endpoint.
     */
    @Override
    public void getVerificationCode(Context context, Handler handler, DataVO dataVO, final RequestResultInterface requestResultInterface) {
        String jsonData = "{'data':"+new Gson().toJson(dataVO)+"}";



        new NewCommAsyncTask(handler, context,"", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                // The null return value carries no result. requestResult is the only delivery
                // path.
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/vcode/sendVcode", false).execute();
    }
}
