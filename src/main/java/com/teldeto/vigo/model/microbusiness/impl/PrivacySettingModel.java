/*
 * Reads and writes the shop's privacy settings on the backend. Both methods serialize the caller's
 * SendVO with Gson, post it through a NewCommAsyncTask with the same initializing message, and
 * hand the reply to the caller's RequestResultInterface. They differ only in the selectPrivacy or
 * updatePrivacy endpoint.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.PrivacySettingInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class PrivacySettingModel implements PrivacySettingInterface {

    /*************************************************************
     *</p>
     * 功能描述
     *           获取隐私设置
     *************************************************************/
    @Override
    public void getPrivacySetting(Context context, Handler handler, SendVO sendVO,
                                  RequestResultInterface requestResultInterface) {

        // Gson serializes a null sendVO as the text null, and that body is still sent.
        String outputstr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                // The callback does no parsing; the listener receives the raw result and its
                // description.
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/microShop/selectPrivacy", false).execute();
    }


    /*************************************************************
     *</p>
     * 功能描述
     *           隐私设置
     *************************************************************/
    @Override
    public void updatePrivacySetting(Context context, Handler handler, SendVO sendVO,
                                     RequestResultInterface requestResultInterface) {

        // The update uses the same initializing message as the read, so the user sees the same
        // text for both calls.
        String outputstr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/microShop/updatePrivacy", false).execute();
    }
}
