/*
 * Declares the chart calls: stats, query, trace selection and lookups of the agent and superior
 * shop, each reporting through a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：图表管理
 */
public interface QueryStatsInterface {

    void stats(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void query(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void selectTraces(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * selectAgent and selectSuperiorShop take no SendVO, so they carry no per-call request object.
     */
    void selectAgent(Context context, Handler handler, final RequestResultInterface requestResultInterface);

    void selectSuperiorShop(Context context, Handler handler, final RequestResultInterface requestResultInterface);
}
