/*
 * Sends the requests that set products and agent prices for one agent and that stop product sales.
 * The product lookup builds its JSON body by hand from a single agent code with Gson's JsonObject.
 * The other two methods serialize a full SendVO. Each call starts a new NewCommAsyncTask whose
 * callback passes printWriter and str to requestResultInterface, and no state is kept in the
 * class.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.SupplierSetAgentPriceInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           针对代理设置商品信息和商品价格的Model接口的实现
 */
public class SuppilerSetAgentPriceModel implements
        SupplierSetAgentPriceInterface {
    /**
    * 获取商品信息：
    */
    @Override
    public void selectCommodity(Context context, Handler handler, String agentCode, RequestResultInterface requestResultInterface) {
        // 以 JSON 对象构建请求体，保证代理编号被正确转义
        JsonObject data = new JsonObject();
        // String.valueOf on a null agentCode gives the text "null", so the property is sent as the
        // string "null" and is never omitted.
        data.addProperty("belowUserCode", String.valueOf(agentCode));
        JsonObject root = new JsonObject();
        // Nesting under "data" gives a body such as {"data":{"belowUserCode":"A01"}} for agentCode
        // "A01". The server path below receives only this one field.
        root.add("data", data);
        String sendVO = root.toString();
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/agencyRelation/selectCommodity";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, sendVO, 30, serverUrl, false).execute();
    }

    /**
    *
    * 设置商品及代理价：
    */
    @Override
    public void saveCommodityPrice(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Saving sends the whole SendVO to agencyRelation/saveCommodity. The products and prices
        // to store must all be packed in it by the caller.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/agencyRelation/saveCommodity";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在设置...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
    *
    * 停止销售商品：
    */
    @Override
    public void stopSaleCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Stopping sales here goes to agencyRelation/updateMerchandise, a different path from the
        // stopSales call in SupplierCommodityManageModel.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/agencyRelation/updateMerchandise";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在处理...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
}
