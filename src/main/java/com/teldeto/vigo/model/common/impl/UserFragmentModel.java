/*
 * Asks the server for account figures for the "me" page with one NewCommAsyncTask that shows no
 * progress text. The reply and error message go unchanged to the caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.bean.UserFragmentInterface;

/**
 * 主页“我”页面Model
 */
public class UserFragmentModel implements UserFragmentInterface{

    /**
     * Takes no input, and the body passed is an empty string rather than the "{}" used by other
     * no-argument requests.
     */
    @Override
    public void getOrderNum(Context context, Handler handler, final RequestResultInterface requestResultInterface) {
        String jsonData = "";

        new NewCommAsyncTask(handler, context, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                // Returns null. The result reaches the caller only through requestResult.
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/user/queryMyAccount", false).execute();
    }
}
