/*
 * Backs the settings screen with five requests: logout, user update, file upload, user info fetch
 * and code exchange. Four post JSON through NewCommAsyncTask. upload instead passes a local file
 * path and derived file name to UploadCommAsyncTask. All five forward the reply string and error
 * message unchanged to the caller's RequestResultInterface, and the class keeps no state between
 * calls.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.base.activity.UploadCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.bean.SettingInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 设置页面Model
 */
public class SettingModel implements SettingInterface {
    /**
     * Logout carries no fields, so the body is an empty JSON object.
     */
    @Override
    public void loginOut(Context context, Handler handler, final RequestResultInterface requestResultInterface) {

        String jsonData = "{}";

        new NewCommAsyncTask(handler, context, "正在退出...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/login/removeLogin", false).execute();
    }



    /**
     * Posts to the same endpoint as ModifyUserInfoModel.modifyUserInfo, but passes false as the
     * first flag.
     */
    @Override
    public void updateUserInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "正在修改...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/sysuser/updateUser", false).execute();
    }

    @Override
    public void upload(Context context, Handler handler,String filePath, final RequestResultInterface requestResultInterface) {

        // Takes the text after the last slash as the file name, so "/sdcard/DCIM/p.jpg" gives
        // "p.jpg". With no slash, lastIndexOf returns -1 and the whole path is kept. A null
        // filePath throws a NullPointerException here, before any task starts.
        String fileName = filePath.substring(filePath.lastIndexOf("/")+1, filePath.length());

        // Passes 60 where the JSON requests pass 30. Reading the file is left to
        // UploadCommAsyncTask.
        new UploadCommAsyncTask(handler, context, "正在上传...", new UploadCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, filePath, 60,"http://www.server.example/web/saveFile/saveFile", fileName).execute();

    }

    /**
     * Fetches user info with an empty JSON body, as loginOut does.
     */
    @Override
    public void selectInfo(Context context, Handler handler, final RequestResultInterface requestResultInterface) {
        String jsonData = "{}";

        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, true, jsonData, 30,"http://www.server.example/system/sysuser/selectUser", false).execute();
    }

    /**
     * Duplicates LoginModel.getWechatInfo in body, flags and endpoint, including inserting code
     * verbatim into the body.
     */
    @Override
    public void getWechatInfo(Context context, Handler handler, String code,
                              final RequestResultInterface requestResultInterface) {

        String jsonData = "{'data':{'code':'"+code+"','type':'APP'}}";

        new NewCommAsyncTask(handler, context, "正在获取微信信息...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/wechatdo/weixinRedirect", false).execute();

    }
}
