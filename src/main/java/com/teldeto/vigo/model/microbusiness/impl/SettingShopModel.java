/*
 * Reads and edits the micro shop's profile, uploads images and requests verification codes. Text
 * requests go through NewCommAsyncTask with a Gson-serialized body. The two upload methods go
 * through UploadCommAsyncTask with a local file path and the file name cut from it. Every callback
 * forwards the raw result and description to the caller's RequestResultInterface and returns null.
 * The two getVerificationCode overloads are chosen at compile time by whether a SendVO or a DataVO
 * is passed, and they post to different endpoints.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.base.activity.UploadCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.SettingShopInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class SettingShopModel implements SettingShopInterface {

    /*************************************************************
     *
     * 功能描述
     *           获取店铺信息
     *************************************************************/

    @Override
    public void selectInfo(Context context, Handler handler, SendVO sendVO, boolean showprogress,
                           RequestResultInterface requestResultInterface) {

        String json = new Gson().toJson(sendVO);
        // Unlike the other methods, the flag after the callback comes from the caller's
        // showprogress argument rather than a fixed true.
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, showprogress, json, 30, "http://www.shop-api.example/system/microShop/queryMicroShop", false).execute();
    }

    /*************************************************************
     *
     * 功能描述
     *           编辑店铺
     *************************************************************/

    @Override
    public void updateInfo(Context context, Handler handler, SendVO sendVO, RequestResultInterface
            requestResultInterface) {
        // Edits post the serialized SendVO to microShop/update with the modifying message.
        String json = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在修改...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, json, 30, "http://www.shop-api.example/system/microShop/update", false).execute();
    }

    /*************************************************************
     * <p>
     *
     * 功能描述
     *           上传图片
     *************************************************************/
    @Override
    public void upload(Context context, Handler handler, String logo, RequestResultInterface requestResultInterface) {

        // The name is the text after the last slash; for example, /sdcard/pic/logo.jpg gives
        // logo.jpg. A path with no slash yields -1 + 1 = 0 and keeps the whole string, and a null
        // logo throws before any task is created.
        String fileName = logo.substring(logo.lastIndexOf("/") + 1, logo.length());

        // Uploads pass the path itself, the number 60 instead of 30, and the file name in the last
        // slot instead of false.
        new UploadCommAsyncTask(handler, context, "正在上传...", new UploadCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {

                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, logo, 60, "http://www.shop-api.example/web/saveFile/saveFile", fileName).execute();
    }

    /*************************************************************
     *
     * 功能描述
     *          上传图片到服务器
     *************************************************************/
    @Override
    public void uploadServer(Context context, Handler handler, String logo, RequestResultInterface requestResultInterface) {

        // The file name follows the same rule as in upload: everything after the last slash.
        String fileName = logo.substring(logo.lastIndexOf("/") + 1, logo.length());

        // This is identical to upload except for the endpoint, which is upload/uploadFile instead
        // of saveFile/saveFile.
        new UploadCommAsyncTask(handler, context, "正在上传...", new UploadCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {

                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, logo, 60, "http://www.shop-api.example/system/upload/uploadFile", fileName).execute();
    }

    /*******************************************************************************************************************
     * <p>
     *
     * 功能描述：获取验证码
     *****************************************************************************************************************/
    @Override
    public void getVerificationCode(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        String json = new Gson().toJson(sendVO);
        // The flag after the callback is false here, where most methods in this file pass true.
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, false, json, 30, "http://www.shop-api.example/system/vcode/sendPayVcode", false).execute();
    }

    /*******************************************************************************************************************
     * <p>
     *
     * 功能描述：获取验证码
     *****************************************************************************************************************/
    @Override
    public void getVerificationCode(Context context, Handler handler, DataVO dataVO, RequestResultInterface requestResultInterface) {
        // The DataVO is serialized and wrapped by hand under a data key; for example, a DataVO
        // serializing to {"x":1} yields {'data': {"x":1}}. The SendVO overload instead serializes
        // the SendVO as given.
        String json = "{'data': " + new Gson().toJson(dataVO) + "}";
        // This overload posts to insertMicroShopVcode, passes no message text, and passes false
        // for the flag after the callback.
        new NewCommAsyncTask(handler, context, "", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, false, json, 30, "http://www.shop-api.example/system/vcode/insertMicroShopVcode", false).execute();
    }
}
