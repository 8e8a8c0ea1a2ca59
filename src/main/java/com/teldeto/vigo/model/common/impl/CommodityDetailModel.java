/*
 * Runs the product-detail actions: loading details, following and unfollowing a product, adding to
 * the cart and placing an immediate order. The first four serialize a DataVO, wrap it under a data
 * key, pass empty waiting text with false, and use 30 in the task's numeric slot. addOrder instead
 * sends the SendVO unwrapped, shows order text with true and passes 60. Every call creates its own
 * Gson and task and forwards the network result and cookie to the callback unchanged.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.CommodityDetailInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * <p>Description: 商品</p>
 */

public class CommodityDetailModel implements CommodityDetailInterface {
    /**
     * 商品详情
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void getProductInfo(Context context, Handler handler, DataVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // For example, a DataVO that serializes to {"id":"8"} becomes {'data':{"id":"8"}}.
        String json = "{'data':" + request + "}";
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        // The callback gets the raw result string and cookie; any check for
                        // success or failure happens in the caller.
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, json, 30, "http://www.shop.example/system/product/selectProductDetailed", false).execute();    }

    /**
     * 关注商品
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void attentionCommodity(Context context, Handler handler, DataVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // Same wrapping as getProductInfo, and the empty waiting text is again paired with false;
        // only the endpoint decides that this follows the product.
        String json = "{'data':" + request + "}";
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, json, 30, "http://www.shop.example/system/product/attentionGoods", false).execute();    }


    /**
     * 取消关注商品
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void cancelAttention(Context context, Handler handler, DataVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // Built exactly like attentionCommodity, so the two differ only in endpoint. A change to
        // the body format must be made in both.
        String json = "{'data':" + request + "}";
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, json, 30, "http://www.shop.example/system/product/unAttentionGoods", false).execute();    }

    /**
     * 加入购物车
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void addShoppingCar(Context context, Handler handler, DataVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // Same data-wrapped body as the other DataVO calls here, sent to the cart-insert endpoint.
        String json = "{'data':" + request + "}";
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, json, 30, "http://www.shop.example/system/product/insertShopping", false).execute();    }

    /**
     * 立即购买
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void addOrder(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // The order payload is a SendVO serialized without the data wrapper.
        String request = gson.toJson(data);
        // Unlike the calls above, this passes waiting text with true, and 60 instead of 30 in the
        // numeric slot.
        new NewCommAsyncTask(handler, context, "正在下单...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, true, request, 60, "http://www.shop.example/system/order/save", false).execute();
    }
}
