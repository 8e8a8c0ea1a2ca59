/*
 * Queries the lower-level micro shops for a supplier. The caller's SendVO is serialized with Gson
 * and handed with the selectLowerMicroShop URL to a new NewCommAsyncTask. The task's printWriter
 * and str go unchanged to requestResultInterface. Nothing is returned or stored.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.SelectMicroInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           查询微商的M层接口的实现
 */
public class SelectMicroModel implements
        SelectMicroInterface {
    /**
     * 获取数据：
     */
    @Override
    public void selectMicro(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // A null sendVO is not rejected; Gson turns it into the text "null", which is then sent as
        // the body.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/microShop/selectLowerMicroShop";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在查询...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
}
