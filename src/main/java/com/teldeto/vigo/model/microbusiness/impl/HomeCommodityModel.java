/*
 * Requests the homepage commodity list and saves a commodity share record. Each call serialises a
 * SendVO with Gson and runs one NewCommAsyncTask, whose result and type go straight to
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.HomeCommodityInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 *首页微商分销商品Model
 */
public class HomeCommodityModel implements HomeCommodityInterface {

    /**
     * 查询分销商品信息
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void select(final Context mContext, final Handler mHandler, SendVO sendVO,
                       final RequestResultInterface requestResultInterface) {
        // A null SendVO does not throw at this point: Gson turns null into the text "null", and
        // that becomes the body.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/shopIndex/selectMyComm", false).execute();
    }



    /**
     * share has no doc comment. By its endpoint it saves a commoditySharingRecord, and it uses the
     * same progress text, flag true and number 30 as select.
     */
    @Override
    public void share(final Context mContext, final Handler mHandler, SendVO sendVO,
                      final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/commoditySharingRecord/save", false).execute();

    }


}
