/*
 * Fetches version info and reports exceptions for the splash screen. Unlike the other models it
 * keeps state. mContext is overwritten by each call and is the context the handler's toast uses.
 * handler is created when the model is constructed and is shared only with the version request.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.bean.SplashInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 启动页Model
 */
public class SplashModel implements SplashInterface{
    /**
     * Holds the last context given to getVersionInfo or sendException. If a what-100 message
     * arrives before either call, it finds this field still null.
     */
    private Context mContext;

    /**
     * Built with Handler's no-argument constructor, so it binds to the Looper of the thread that
     * constructs SplashModel.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A what of 100 shows a long toast about a failed new-version download. Any other
                // what falls to default and is ignored.
                case 100:
                    showToast("下载新版本失败，请重试！");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void getVersionInfo(Context context,final RequestResultInterface requestResultInterface) {

        this.mContext = context;

        // The body is fixed and asks for versionType 2. This request also passes 10 where the
        // others pass 30.
        String jsonData = "{'data':{'versionType':'2'}}";

        new NewCommAsyncTask(handler, mContext, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 10,"http://www.server.example/system/version/getVersion", false).execute();
    }

    private void showToast(String msg) {
        Toast.makeText(mContext,msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void sendException(Context context, SendVO sendVO, RequestResultInterface requestResultInterface) {

        this.mContext = context;

        String jsonData = new Gson().toJson(sendVO);

        // Passes null instead of the handler field, unlike getVersionInfo.
        new NewCommAsyncTask(null, mContext, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/mobileLogs/insertMobileLogs", false).execute();
    }
}
