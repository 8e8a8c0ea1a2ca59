/*
 * Lists a supplier's products and changes their sale or stock status. Each of the three methods
 * serializes the caller's SendVO with Gson, picks a fixed URL and runs a new NewCommAsyncTask.
 * That task's callback passes printWriter and str to requestResultInterface. The endpoints are
 * spread over the product, agencyRelation and commodity paths, and the class holds no state, so
 * the calls can be made in any order.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.SupplierCommodityManageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           实现管理商品的接口
 */
public class SupplierCommodityManageModel implements
        SupplierCommodityManageInterface {
    /**
    *
    * 获取数据：
    */
    @Override
    public void selectCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Listing uses the product/saveselect path. Any paging or filter fields must already be in
        // the SendVO, since none are added here.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/product/saveselect";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
    *
    * 停售商品：
    */
    @Override
    public void stopSales(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // This stop-sale call uses agencyRelation/supplierMerchandise, not the updateMerchandise
        // path that SuppilerSetAgentPriceModel uses for stopping sales.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/agencyRelation/supplierMerchandise";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在处理...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
    *
    * 断货：
    */
    @Override
    public void outOfStock(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Marking a product out of stock goes to commodity/updateCommodityStock. Which product and
        // stock state are meant is carried only by the SendVO.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/commodity/updateCommodityStock";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在处理...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }

}
