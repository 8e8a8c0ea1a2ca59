/*
 * Calls the order save, last-record, address-resolution and receiver endpoints for the buy flow.
 * Each method turns its input into a JSON string, starts one NewCommAsyncTask with its own
 * progress text and endpoint, and hands the task's result and type to RequestResultInterface
 * without inspecting them. Nothing is stored on the instance, so the calls are independent and can
 * be made in any order.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.BuyInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 订单提交Model
 */
public class BuyModel implements BuyInterface {

    /**
     * 提交订单
     *
     * @param mContext
     * @param mHandler
     * @param requestResultInterface
     * @param sendVO
     */
    @Override
    public void addOrder(final Context mContext, final Handler mHandler, SendVO sendVO,
                         final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // addOrder and selectRecord pass 60 as the number argument. That is double the 30 used by
        // the other two methods here and by most calls in these models.
        new NewCommAsyncTask(mHandler, mContext, "正在下单...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 60, "http://www.shop-api.example/system/order/save", false).execute();
    }

    /**
     * 查询最后一条记录
     *
     * @param mContext
     * @param mHandler
     * @param requestResultInterface
     */
    @Override
    public void selectRecord(final Context mContext, final Handler mHandler, final RequestResultInterface
            requestResultInterface) {
        // selectRecord takes no SendVO, so the body is the fixed string "{}".
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, "{}", 60, "http://www.shop-api.example/system/order/selectOldRecord", false).execute();
    }

    /**
     * 调用二级收货接口
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void addressResolution(final Context mContext, final Handler mHandler, SendVO sendVO,
                                  final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // The progress text differs per method, for example "正在解析..." (parsing) here and "正在下单..."
        // (placing order) for addOrder. Besides that text, only the body, the endpoint and the
        // number change from one method to the next.
        new NewCommAsyncTask(mHandler, mContext, "正在解析...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/AddressResolution/resolution", false).execute();
    }

    /**
     * 查询收货人信息
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void selsctBuyerInfo(final Context mContext, final Handler mHandler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // selsctBuyerInfo keeps that spelling because it overrides the name declared in
        // BuyInterface. Renaming it here alone would break the @Override.
        new NewCommAsyncTask(mHandler, mContext, "正在查询...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/order/selectReceiver", false).execute();
    }


}
