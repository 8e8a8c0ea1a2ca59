package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface PrintingSettingInteerface {

    /**
     * 查询打印机列表
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    void queryPrinter(Context context, Handler handler, SendVO data,
                      RequestResultInterface requestResultInterface);

    /**
     * 添加打印机
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    void addPrinter(Context context, Handler handler, SendVO data,
                    RequestResultInterface requestResultInterface);

}
