/*
 * Declares the single logistics query, which takes a SendVO and reports through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface LogisticsInfoInterface {
    /**
     * 查询物流
     */
    void select(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

}
