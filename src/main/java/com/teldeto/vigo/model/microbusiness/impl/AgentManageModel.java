/*
 * Two agent lookups. Each serialises the caller's SendVO with Gson, starts a NewCommAsyncTask
 * against an agent endpoint, and passes the task's result and type back through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.AgentManageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 销售经纪人管理Model
 */
public class AgentManageModel implements AgentManageInterface {

    /**
     * 供应商信息
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void getAgentInfo(final Context mContext, final Handler mHandler, SendVO sendVO,
                             final RequestResultInterface requestResultInterface) {
        // A fresh Gson instance is made on each call, and the class holds no fields, so separate
        // calls share no state.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // getAgentInfo fixes the flag to true while getNewInfo fixes it to false; in neither
        // method can the caller choose it.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/agent/queryOldSupMicroBiz", false).execute();
    }

    /**
     * 分销商信息
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void getNewInfo(final Context mContext, final Handler mHandler, SendVO sendVO,
                           final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // MoreNewMicroModel.getNewInfo reaches this same queryNewSupMicroBiz endpoint for type
        // "1", but it passes true as the flag where this method passes false.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, mtokenValue, 30, "http://www.shop-api.example/system/agent/queryNewSupMicroBiz", false).execute();

    }
}
