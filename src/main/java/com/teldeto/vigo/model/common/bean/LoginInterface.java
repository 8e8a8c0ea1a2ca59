/*
 * Declares the login flow: password login with a LoginSendVO, requesting a verification code,
 * fetching WeChat information from a code string, and uploading the location. Each call takes a
 * Context and Handler and reports back through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface LoginInterface {
    /**
     * 登录
     */
    void login(Context context, Handler handler, LoginSendVO loginSendVO, RequestResultInterface requestResultInterface);

    /**
     * 获取验证码
     */
    void getVerificationCode(Context context, Handler handler, DataVO getData, RequestResultInterface requestResultInterface);

    /**
     * 获取微信信息
     */
    void getWechatInfo(Context context, Handler handler, String code, RequestResultInterface requestResultInterface);

    /**
     * 上传经纬度
     */
    void insertLatitude(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

}
