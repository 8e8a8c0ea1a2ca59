/*
 * Confirms a login started by scanning a code. It wraps a DataVO under a data key and runs it as a
 * NewCommAsyncTask with a progress message, forwarding the reply and error message unchanged.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.bean.ScanCodeLoginInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;

/**
 * 扫码登录ModeL
 */
public class ScanCodeLoginModel implements ScanCodeLoginInterface{

    /**
     * This is the only request here whose endpoint is under the web path rather than the system
     * path.
     */
    @Override
    public void scanLogin(Context context, Handler handler, DataVO dataVO, final RequestResultInterface requestResultInterface) {

        // Builds {'data':<DataVO as JSON>}, so DataVO's fields become the keys inside data.
        String jsonData = "{'data':"+new Gson().toJson(dataVO)+"}";

        new NewCommAsyncTask(handler, context, "正在登录,请稍候...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/web/login/determine", false).execute();
    }
}
