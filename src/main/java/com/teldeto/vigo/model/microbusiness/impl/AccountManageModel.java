/*
 * Sends four shop-account requests to the server, all built the same way. Each method prepares a
 * JSON string body, builds a NewCommAsyncTask from the handler, context, a progress text, a
 * callback, a flag, the body, a number and an endpoint, and then calls execute() on it. The class
 * keeps no state, so each call starts its own task and the calls can come in any order. Results
 * reach the caller only through RequestResultInterface.requestResult, which receives the task's
 * result and type unchanged.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.AccountManageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 账号管理model
 */
public class AccountManageModel implements AccountManageInterface {

    /**
     * 查询微商城余额
     *
     * @param mContext
     * @param mHandler
     * @param requestResultInterface
     */
    @Override
    public void selectWallet(final Context mContext, final Handler mHandler, final RequestResultInterface
            requestResultInterface) {
        // selectWallet takes no request object, so the body is the literal "{}", and the flag is
        // fixed to false instead of being chosen by the caller.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, "{}", 30, "http://www.shop-api.example/system/Wallet/getWalletBalance", false).execute();
    }

    /**
     * 获取店铺信息
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param b
     * @param requestResultInterface
     */
    @Override
    public void selectInfo(final Context mContext, final Handler mHandler, SendVO sendVO, boolean b, final
    RequestResultInterface requestResultInterface) {
        // Gson serialises the caller's SendVO into the body. With Gson's default settings, fields
        // that are null are left out of the JSON.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, b, mtokenValue, 30, "http://www.shop-api.example/system/microShop/queryMicroShop", false).execute();
    }
    /**  APP展示今日收入
     * */

    @Override
    public void getTodayBalance(Context mContext, Handler mHandler,SendVO sendVO,boolean b ,final RequestResultInterface
            requestResultInterface){
        // Same shape as selectInfo: the SendVO becomes the body and b is passed through as the
        // flag. Only the endpoint differs.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);

        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, b, mtokenValue, 30, "http://www.shop-api.example/system/Wallet/getTodayBalance", false).execute();

    }

    /**
     * 更新消息状态
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param b
     * @param requestResultInterface
     */
    @Override
    public void updateMsgStatus(Context mContext, Handler mHandler, String sendVO, boolean b, RequestResultInterface requestResultInterface) {
        // Here the body arrives already as a string and is sent without any Gson step. The number
        // argument is 20, while every other call in this class passes 30.
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                // requestResultInterface is not declared final, but the anonymous class can still
                // capture it because it is never reassigned.
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, b, sendVO, 20, "http://www.shop-api.example/system/message/updateMsgStatus", false).execute();

    }
}
