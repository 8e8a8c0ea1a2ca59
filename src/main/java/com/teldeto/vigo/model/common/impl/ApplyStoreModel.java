/*
 * Sends the store-application requests: a verification-code request, the application itself and a
 * file upload. Each one runs through an async task that passes the network result and cookie
 * straight to the caller's callback. Uploads go through UploadCommAsyncTask and take a file path
 * instead of a JSON body.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.base.activity.UploadCommAsyncTask;
import com.teldeto.vigo.model.common.bean.ApplyStoreInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * <p>Description: 申请开店</p>
 */

public class ApplyStoreModel implements ApplyStoreInterface {

    /**
     * 获取验证码
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void getVerificationCode(Context context, Handler handler, DataVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // The verification-code DataVO is wrapped under a data key. For example, {"phone":"1"}
        // becomes {'data': {"phone":"1"}}.
        String json = "{'data': " + request + "}";
        // Passes empty waiting text together with false, unlike applyStore and upload, which pass
        // text and true.
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, json, 30, "http://www.shop.example/system/vcode/sendVcode", false).execute();    }

    /**
     * 申请开店
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void applyStore(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // No data wrapper here: the SendVO is serialized and sent as-is.
        String request = gson.toJson(data);
        new NewCommAsyncTask(handler, context, "正在申请...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, true, request, 30, "http://www.shop.example/system/microShop/shopApply", false).execute();
    }

    /**
     * 上传文件
     *
     * @param context
     * @param handler
     * @param filePath
     * @param requestResultInterface
     */
    @Override
    public void upload(Context context, Handler handler, String filePath, final RequestResultInterface requestResultInterface) {
        // The file name is the text after the last slash, so /sdcard/pics/a.jpg gives a.jpg. A
        // path with no slash gives index -1, so the whole path becomes the name, and a null path
        // throws NullPointerException here.
        int iSubPos = filePath.lastIndexOf("/");
        String mFileName = filePath.substring(iSubPos + 1, filePath.length());
        // The upload passes 60 in the slot where the JSON requests pass 30. It sends the full path
        // along with the derived name.
        new UploadCommAsyncTask(handler, context, "正在上传...",
                new UploadCommAsyncTask.CommAsyncTaskIF() {

                    @Override
                    public String result(String netWorkResult, String cookie) {
                        requestResultInterface.requestResult(netWorkResult,cookie);
                        return null;
                    }
                }, true, filePath, 60, "http://www.shop.example/web/saveFile/saveFile", mFileName).execute();    }
}
