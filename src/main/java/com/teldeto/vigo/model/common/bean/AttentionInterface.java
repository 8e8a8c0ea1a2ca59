/*
 * Declares queries for followed products and followed micro-shops. AttentionModel implements them
 * and answers through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface AttentionInterface {
    /**
     * 查看商品
     */
    void selectCommodity(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

    /**
     * 查看微店
     */
    void selectMicro(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);
}
