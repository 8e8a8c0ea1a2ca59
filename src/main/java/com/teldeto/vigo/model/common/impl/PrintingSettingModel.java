/*
 * Queries and adds printers. Each method serializes a SendVO and runs it as a NewCommAsyncTask
 * that shows the same initializing message and passes true as the first flag. The reply and error
 * message are forwarded unchanged to the caller's RequestResultInterface, and no state is kept
 * between the two calls.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.PrintingSettingInteerface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 打印机设置Model
 */
public class PrintingSettingModel implements PrintingSettingInteerface{
    /**
     * Printer query. The SendVO is serialized directly with no data wrapper.
     */
    @Override
    public void queryPrinter(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {

        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/printer/queryPrinter", false).execute();
    }

    /**
     * Shows the same initializing text as queryPrinter even though it adds a printer. Only the
     * endpoint differs between the two methods.
     */
    @Override
    public void addPrinter(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        // Any printer details must already be set on the SendVO, since nothing else is added to
        // the body.
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/printer/addPrinter", false).execute();
    }
}
