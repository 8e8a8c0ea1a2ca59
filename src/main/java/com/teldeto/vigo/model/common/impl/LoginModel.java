/*
 * Builds the JSON bodies for the login screen's four server requests and runs each one as a
 * NewCommAsyncTask, so no result is returned directly. Each task's callback passes the server's
 * reply string and error message, unchanged, to the caller's RequestResultInterface, which means
 * results arrive later rather than when the method returns. The class holds no fields, so calls do
 * not depend on each other or on their order.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.LoginInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 登陆页面Model
 */
public class LoginModel implements LoginInterface {
    /**
     * Sends the login fields. Of all the requests here, this is the only one whose last
     * NewCommAsyncTask flag is true.
     */
    @Override
    public void login(Context context, Handler handler,LoginSendVO loginSendVO, final RequestResultInterface requestResultInterface) {
        // Wraps the Gson form of loginSendVO under a data key. For example, {"name":"a"} becomes
        // {'data':{"name":"a"}}.
        String jsonData = "{'data':"+new Gson().toJson(loginSendVO)+"}";
        new NewCommAsyncTask(handler, context, "正在登录...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                // The callback returns null. Callers see the outcome only through requestResult.
                return null;
            }
        }, true, jsonData, 30,"http://www.server.example/system/login/userLogin", true).execute();
    }

    @Override
    public void getVerificationCode(Context context, Handler handler,
                                    DataVO dataVO, final RequestResultInterface requestResultInterface) {

        // Uses the same data wrapping as login, but with empty progress text and false as the
        // first flag.
        String jsonData = "{'data':"+new Gson().toJson(dataVO)+"}";

        new NewCommAsyncTask(handler, context, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/vcode/sendVcode", false).execute();

    }

    @Override
    public void getWechatInfo(Context context, Handler handler, String code,
                              final RequestResultInterface requestResultInterface) {

        // Inserts code verbatim between quotes next to a fixed type of APP. For example, code abc
        // gives {'data':{'code':'abc','type':'APP'}}.
        String jsonData = "{'data':{'code':'"+code+"','type':'APP'}}";

        new NewCommAsyncTask(handler, context, "正在获取微信信息...", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/wechatdo/weixinRedirect", false).execute();

    }

    @Override
    public void insertLatitude(Context context, Handler handler,SendVO sendVO, final RequestResultInterface requestResultInterface) {

        // Adds no data wrapper. The SendVO is serialized as it is, so any envelope the server
        // expects has to come from SendVO itself.
        String jsonData = new Gson().toJson(sendVO);


        new NewCommAsyncTask(handler, context, "", new NewCommAsyncTask.CommAsyncTaskIF() {

            @Override
            public String result(String backJson, String err_msg) {
                requestResultInterface.requestResult(backJson, err_msg);
                return null;
            }

        }, false, jsonData, 30,"http://www.server.example/system/login/insertLatitude", false).execute();

    }
}
