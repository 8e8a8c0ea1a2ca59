/*
 * Declares lookups for sub-level micro shops: a list query, agent info and newest data, all taking
 * a SendVO and a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：下级微店铺管理
 */
public interface SubMicroManageInterface {

    void select(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void getAgentInfo(Context context, Handler handler,SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Same signature as getAgentInfo; only the method name separates the two requests.
     */
    void getNewInfo(Context context, Handler handler,SendVO sendVO, final RequestResultInterface requestResultInterface);
}
