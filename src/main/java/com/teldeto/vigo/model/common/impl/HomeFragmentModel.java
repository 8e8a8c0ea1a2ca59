/*
 * Fetches product info and home info and posts location data. Each method serializes the caller's
 * SendVO with Gson and runs a NewCommAsyncTask to its own endpoint. All three send the SendVO
 * without a data wrapper, pass empty waiting text with false and 30, and forward the network
 * result and cookie to the callback unchanged.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.HomeFragmentInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class HomeFragmentModel implements HomeFragmentInterface {
    /**
     * 商品信息
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void getProductInfo(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // For example, a SendVO that serializes to {"page":1} is sent exactly as {"page":1}.
        String request = gson.toJson(data);
        // Empty waiting text with false is the pairing used by each call in this class.
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        // The result and cookie are handed over unparsed, so the caller decides
                        // what counts as success.
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, request, 30, "http://www.shop.example/system/product/selectProduct", false).execute();    }

    /**
     * 首页信息
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void getAllInfo(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        // Same flow as getProductInfo; only the endpoint differs.
        String request = gson.toJson(data);
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, request, 30, "http://www.shop.example/system/product/selectHomeInfo", false).execute();    }

    /**
     * 上传经纬度
     *
     * @param context
     * @param handler
     * @param data
     * @param requestResultInterface
     */
    @Override
    public void insertLatitude(Context context, Handler handler, SendVO data, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String request = gson.toJson(data);
        // The endpoint sits under the login path even though the method belongs to the home
        // interface. LoginInterface declares an insertLatitude with the same signature.
        new NewCommAsyncTask(handler, context, "",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie2) {
                        requestResultInterface.requestResult(netWorkResult,cookie2);
                        return null;
                    }
                }, false, request, 30, "http://www.shop.example/system/login/insertLatitude", false).execute();    }
}
