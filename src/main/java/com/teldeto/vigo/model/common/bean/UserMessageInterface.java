/*
 * Declares the message view, which takes a SendVO and reports through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface UserMessageInterface {
    /**
     * 查看消息
     */
    void selectMsg(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

}
