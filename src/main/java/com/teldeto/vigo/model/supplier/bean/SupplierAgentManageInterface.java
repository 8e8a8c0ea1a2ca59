/*
 * Declares two agent queries, each taking a SendVO and reporting through a RequestResultInterface.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * The final modifier on the callback parameters does not bind implementations, which may declare
 * those parameters either way.
 */
public interface SupplierAgentManageInterface {
    // 获取代理信息
    void getAgentInfo(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface);

    //获取现有代理
    void getNewInfo(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface);
}
