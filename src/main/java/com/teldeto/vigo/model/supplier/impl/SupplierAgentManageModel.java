/*
 * Loads old and new agent information for a supplier. Both methods serialize the caller's SendVO
 * with Gson, send it with a fixed URL through a new NewCommAsyncTask, and pass printWriter and str
 * to requestResultInterface. They differ only in path and in one boolean argument. The class has
 * no state, so the two calls are independent.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.SupplierAgentManageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           针对代理管理的Model接口的实现
 */
public class SupplierAgentManageModel implements
        SupplierAgentManageInterface {

    /**
    *
    * 获取老代理信息：
    */
    @Override
    public void getAgentInfo(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Old-agent data comes from agent/queryOldMircoBusiness. The path spelling must match the
        // server exactly.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/agent/queryOldMircoBusiness";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在加载...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
    *
    * 获取新代理信息：
    */
    @Override
    public void getNewInfo(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Unlike every other call in these models, this task receives false as its fourth argument
        // instead of true. Keep that value unless the behavior tied to it is meant to change.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/agent/queryNewMircoBusiness";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在加载...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, false, json, 30, serverUrl, false).execute();
    }

}
