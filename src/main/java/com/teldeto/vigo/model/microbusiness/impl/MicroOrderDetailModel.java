/*
 * Order-detail actions: querying an order, requesting a WeChat pre-pay order, checking the pay
 * result, cancelling, the two refund calls, and saving or updating sharing records. All eight
 * methods follow one pattern: Gson turns the caller's SendVO into the body, a NewCommAsyncTask is
 * built with a progress text, true as the flag, 30 as the number and the endpoint, and execute()
 * is called. The model keeps no state and links no calls together. Requests about the same
 * payment, such as wxPay/saveWxPay and then wxPay/select, are ordered entirely by the caller.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.MicroOrderDetailInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 订单详情Model
 */
public class MicroOrderDetailModel implements MicroOrderDetailInterface {

    /**
     * 查询订单详情
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void selectInfo(final Context mContext, final Handler mHandler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        // The SendVO is read only here, at serialisation, so changing it after this line does not
        // alter the request already built.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在查询...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/order/selectOrderDetailed", false).execute();
    }

    /**
     * 预下单
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void wechatPay(final Context mContext, final Handler mHandler, SendVO sendVO,
                          final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // wechatPay only posts to the saveWxPay endpoint; it does not call any WeChat library
        // itself, and the result string is handed back untouched.
        new NewCommAsyncTask(mHandler, mContext, "正在获取预支付订单...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/wxPay/saveWxPay", false).execute();
    }

    /**
     * 查询支付结果
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void checkPayResult(final Context mContext, final Handler mHandler, SendVO sendVO,
                               final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // Each call sends exactly one request to wxPay/select, with no retry or waiting here, so
        // repeated checks need repeated calls from the caller.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/wxPay/select", false).execute();
    }

    /**
     * 取消订单
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void cancelOrder(final Context mContext, final Handler mHandler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // cancelOrder and the two refund methods below differ from one another only in progress
        // text and endpoint.
        new NewCommAsyncTask(mHandler, mContext, "正在取消...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/order/cancelOrder", false).execute();
    }

    /**
     * 退款
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void refundApplication(final Context mContext, final Handler mHandler, SendVO sendVO,
                                  final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // refundApplication posts to refundOrder/refundApplication, while refundOrder posts to
        // refundOrder/refundOrder. Both take the same SendVO type, so the compiler cannot catch
        // data meant for one being passed to the other.
        new NewCommAsyncTask(mHandler, mContext, "正在申请...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/refundOrder/refundApplication", false).execute();
    }

    /**
     * 退货
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void refundOrder(final Context mContext, final Handler mHandler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在处理...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/refundOrder/refundOrder", false).execute();
    }

    /**
     * 保存订单微商分享记录
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void saveOrderSharingRecord(final Context mContext, final Handler mHandler, SendVO sendVO, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // saveOrderSharingRecord, updateOrder and refundOrder all pass "正在处理..." (processing) as
        // the progress text, so that text alone does not tell these requests apart.
        new NewCommAsyncTask(mHandler, mContext, "正在处理...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/orderSharingRecord/saveOrderSharingRecord", false).execute();
    }

    /**
     * 修改订单分销记录状态
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void updateOrder(final Context mContext, final Handler mHandler, SendVO sendVO,final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // updateOrder posts to sharingRecord/updateOrder, outside the order/ paths used by
        // selectInfo and cancelOrder.
        new NewCommAsyncTask(mHandler, mContext, "正在处理...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/sharingRecord/updateOrder", false).execute();
    }

}
