/*
 * Declares two supplier lookups, each taking a Context, Handler, SendVO and a result callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：微供货商管理
 */
public interface SupplierManageInterface {
    void getSupplierInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Same signature as getSupplierInfo; only the method name separates them.
     */
    void getNewInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
