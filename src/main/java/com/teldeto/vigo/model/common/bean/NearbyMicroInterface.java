/*
 * Declares two micro-shop queries, featured and all, each taking a SendVO and reporting through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface NearbyMicroInterface {
    /**
     * 精选微店
     */
    void getFeatured(Context context, Handler handler, SendVO requestData, RequestResultInterface requestResultInterface);

    /**
     * 全部微店
     */
    void getGeneral(Context context, Handler handler, SendVO requestData, RequestResultInterface requestResultInterface);
}
