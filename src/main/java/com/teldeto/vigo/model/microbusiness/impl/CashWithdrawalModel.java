/*
 * Sends withdrawal requests: reading withdrawal records, submitting a withdrawal, requesting a pay
 * verification code, and posting a code to the WeChat redirect endpoint. Each method builds a JSON
 * string body, starts one NewCommAsyncTask against its endpoint, and returns; the task's result
 * and type reach the caller only through RequestResultInterface. The class has no fields, so
 * nothing in code ties the calls together, and any ordering between them is up to the caller.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.CashWithdrawalInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 提现Model
 */
public class CashWithdrawalModel implements CashWithdrawalInterface {


    /**
     * 查询提现记录
     *
     * @param mContext
     * @param mHandler
     * @param requestResultInterface
     */
    @Override
    public void selectInfo(final Context mContext, final Handler mHandler, final RequestResultInterface
            requestResultInterface) {
        // The body here is an empty string, not the "{}" that selectWallet and selectRecord send
        // when they have no request object.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, "", 30, "http://www.shop-api.example/system/microShop/selectWithdrawal", false).execute();
    }

    /**
     * 申请提现
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void updateInfo(final Context mContext, final Handler mHandler, SendVO sendVO,
                           final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // updateInfo serialises the whole SendVO, so the server receives exactly the fields the
        // caller set, minus those left null under Gson's defaults.
        new NewCommAsyncTask(mHandler, mContext, "正在提交...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/microShop/updateWithdrawal", false).execute();
    }

    /**
     * 获取验证码
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void getVerificationCode(final Context mContext, final Handler mHandler, SendVO sendVO, final
    RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // getVerificationCode passes false as the flag, while updateInfo, the other SendVO-based
        // method in this class, passes true.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, mtokenValue, 30, "http://www.shop-api.example/system/vcode/sendPayVcode", false).execute();
    }

    /**
     * 微信绑定提现账号
     *
     * @param mContext
     * @param mHandler
     * @param code
     * @param requestResultInterface
     */
    @Override
    public void getWechatInfo(Context mContext, Handler mHandler, String code, final RequestResultInterface
            requestResultInterface) {
        // The body is assembled by string concatenation instead of Gson, with single-quoted keys
        // and type fixed to APP. For code "abc" it becomes {'data':{'code':'abc','type':'APP'}}. A
        // null code is concatenated as the text null.
        final String json = "{'data':{'code':'" + code + "','type':'APP'}}";
        new NewCommAsyncTask(mHandler, mContext, "正在获取微信信息...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, json, 30, "http://www.shop-api.example/system/wechatdo/weixinRedirect", false).execute();

    }
}
