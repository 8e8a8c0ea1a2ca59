/*
 * Declares the startup calls for version info and for sending exception logs. Unlike the other
 * interfaces here, these take no Handler.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface SplashInterface {
    /**
     * 获取版本信息
     */
    void getVersionInfo(Context context, RequestResultInterface requestResultInterface);

    /**
     * 发送异常日志
     */
    void sendException(Context context, SendVO sendVO, RequestResultInterface requestResultInterface);
}
