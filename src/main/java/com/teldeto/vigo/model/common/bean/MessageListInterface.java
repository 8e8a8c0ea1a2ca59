/*
 * Declares the message-list query, which takes a SendVO and reports through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface MessageListInterface {
    /**
     * 消息列表
     */
    void selectMsgList(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

}
