/*
 * Declares the password calls: getting a verification code, changing the password and recovering
 * it. Each one takes a DataVO and reports through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.DataVO;

public interface ModifyPassWordInterface {
    /**
     * 获取验证码
     */
    void getVerificationCode(Context context, Handler handler, DataVO getData, RequestResultInterface requestResultInterface);

    /**
     * 修改密码
     */
    void modifyPassWord(Context context, Handler handler, DataVO getData, RequestResultInterface requestResultInterface);

    /**
     * 找回密码
     */
    void retrievePassWord(Context context, Handler handler, DataVO getData, RequestResultInterface requestResultInterface);
}
