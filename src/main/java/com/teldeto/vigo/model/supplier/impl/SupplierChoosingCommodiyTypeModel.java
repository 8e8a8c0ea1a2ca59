/*
 * Fetches the product category list for a supplier. It serializes the caller's SendVO with Gson,
 * hands it with the selectCommodityCategory URL to a new NewCommAsyncTask, and passes the task's
 * printWriter and str to requestResultInterface. Nothing is returned or stored.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.SupplierChoosingCommodiyTypeInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           选择供应商的商品类型的的接口的实现
 */
public class SupplierChoosingCommodiyTypeModel implements
        SupplierChoosingCommodiyTypeInterface {
    /**
    *
    * 获取商品类型列表：
    */
    @Override
    public void getCommodiyType(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Whatever filter the category list needs must be inside the SendVO; a null sendVO is sent
        // as the text "null".
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/commodity/selectCommodityCategory";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
}
