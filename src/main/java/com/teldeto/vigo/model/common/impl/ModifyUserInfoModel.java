/*
 * Updates user details by posting a serialized SendVO through a NewCommAsyncTask that shows a
 * progress message. The reply and error message go unchanged to the caller's callback.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.ModifyUserInfoInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 修改用户信息Model
 */
public class ModifyUserInfoModel implements ModifyUserInfoInterface {
    /**
     * Posts to the same endpoint as SettingModel.updateUserInfo. It differs in passing true rather
     * than false as the first NewCommAsyncTask flag.
     */
    @Override
    public void modifyUserInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        // Sent without a data wrapper, exactly as Gson serializes the SendVO.
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "正在修改,请稍候...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/sysuser/updateUser", false).execute();
    }
}
