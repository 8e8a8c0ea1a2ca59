/*
 * Serializes the caller's SendVO to JSON with Gson and runs a NewCommAsyncTask against a fixed
 * selectMsg endpoint, showing a "querying" message. The task's callback hands the path and reply
 * string straight to the caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.bean.UserMessageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：用户消息
 */
public class UserMessageModel implements UserMessageInterface {

    @Override
    public void selectMsg(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // Gson skips null fields by default, so only fields set on sendVO appear in data.
        String data = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在查询...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String path, String result) {
                        requestResultInterface.requestResult(path, result);
                        // The reply is only forwarded, never parsed here, and null is returned to
                        // the task.
                        return null;
                    }
                }, false, data, 30, "http://www.shop-backend.example/system/message/selectMsg", false).execute();
    }
}
