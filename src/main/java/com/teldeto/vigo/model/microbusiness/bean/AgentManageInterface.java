/*
 * Declares two agent lookups, each taking a Context, Handler, SendVO and a callback for the
 * result.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：代理商管理
 */
public interface AgentManageInterface {

    void getAgentInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Same signature as getAgentInfo; only the method name tells the two requests apart.
     */
    void getNewInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
