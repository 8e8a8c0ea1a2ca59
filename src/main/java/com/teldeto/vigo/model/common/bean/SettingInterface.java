/*
 * Declares the settings calls: reading and updating user info, uploading a file by path, logging
 * out, and fetching WeChat info from a code. Every call reports through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface SettingInterface {
    /**
     * Takes no payload, like loginOut.
     */
    void selectInfo(Context context, Handler handler, RequestResultInterface requestResultInterface);

    void updateUserInfo(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

    void upload(Context context, Handler handler, String filePath, RequestResultInterface requestResultInterface);

    void loginOut(Context context, Handler handler, RequestResultInterface requestResultInterface);

    void getWechatInfo(Context context, Handler handler, String code, RequestResultInterface requestResultInterface);

}
