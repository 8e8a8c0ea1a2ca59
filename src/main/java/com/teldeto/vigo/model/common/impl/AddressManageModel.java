/*
 * Implements the address operations by sending each request through NewCommAsyncTask to its own
 * userAddress endpoint. The task's result and cookie go unchanged to the caller's
 * RequestResultInterface. Add and modify serialize an AddressDataVO with Gson and wrap it under a
 * data key, delete builds the body from the id alone, and list sends an empty object. Each call
 * starts its own task, so no state is shared between calls and no call order is required.
 */
package com.teldeto.vigo.model.common.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.AddressManageInterface;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.AddressDataVO;

public class AddressManageModel implements AddressManageInterface {
    @Override
    public void selsectAddressList(Context context, Handler handler, final RequestResultInterface requestResultInterface) {
        // The list request has no parameters, so the body is the literal empty object. The true
        // flag goes with the non-empty waiting text, as in each call in this class.
        new NewCommAsyncTask(handler, context, "正在刷新,请稍候...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie) {
                        // The network result and cookie are passed through unparsed; interpreting
                        // them is left to the callback.
                        requestResultInterface.requestResult(netWorkResult,cookie);
                        return null;
                    }
                }, true, "{}", 30, "http://www.shop.example/system/userAddress/selectAddress", false).execute();    }

    @Override
    public void addAddress(Context context, Handler handler, AddressDataVO addressDataVO, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String add = gson.toJson(addressDataVO);
        // For example, an address that serializes to {"id":"5"} yields the body
        // {'data':{"id":"5"}}.
        String json = "{'data':" + add + "}";
        new NewCommAsyncTask(handler, context, "正在新增,请稍候...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie) {
                        requestResultInterface.requestResult(netWorkResult,cookie);
                        return null;
                    }
                }, true, json, 30, "http://www.shop.example/system/userAddress/insertAddress", false).execute();
    }

    @Override
    public void modifyAddress(Context context, Handler handler, AddressDataVO addressDataVO, final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        String update = gson.toJson(addressDataVO);
        String json = "{'data':" + update + "}";
        new NewCommAsyncTask(handler, context, "正在修改,请稍候...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie) {
                        requestResultInterface.requestResult(netWorkResult,cookie);
                        return null;
                    }
                }, true, json, 30, "http://www.shop.example/system/userAddress/updateAddress", false).execute();    }

    @Override
    public void deleteAddress(Context context, Handler handler, String addressId, final RequestResultInterface requestResultInterface) {
        // The id is concatenated directly, so an id of 12 gives {'data':{'id':'12'}}. A null id
        // becomes the text null inside the quotes.
        String json = "{'data':{'id':'" + addressId + "'}}";
        new NewCommAsyncTask(handler, context, "正在删除,请稍候...",
                new NewCommAsyncTask.CommAsyncTaskIF() {
                    @Override
                    public String result(String netWorkResult, String cookie) {
                        requestResultInterface.requestResult(netWorkResult,cookie);
                        return null;
                    }
                }, true, json, 30, "http://www.shop.example/system/userAddress/removeAddress", false).execute();    }
}
