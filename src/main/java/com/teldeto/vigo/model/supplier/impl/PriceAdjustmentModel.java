/*
 * Sends the price-adjustment requests for a supplier: listing agencies, creating an agency price
 * task, and listing, reading, modifying and deleting adjustment tasks, plus a per-agent history
 * list. All seven methods follow the same steps. Each serializes the caller's SendVO with Gson,
 * picks a fixed URL and runs a new NewCommAsyncTask. That task's lambda passes printWriter and str
 * unchanged to requestResultInterface. The class keeps no state and enforces no call order, so
 * whatever identifies a record for detail, modify or cancel must already be inside the SendVO.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.PriceAdjustmentInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           价格调整的model接口的实现
 */

public class PriceAdjustmentModel implements
        PriceAdjustmentInterface {
    /**
     *
     * 查询经销商列表：
     */
    @Override
    public void selectAgentList(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        // Gson turns the SendVO into the JSON string that goes to the task with the URL below; a
        // null sendVO yields the text "null".
        String json = new Gson().toJson(sendVO);
        String serverUrl = "http://www.shop-api.example/system/commodity/selectAgencyList";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
     *
     * 调价：
     */
    @Override
    public void addAdjustment(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        String json = new Gson().toJson(sendVO);
        // Creating an adjustment is sent to the updateAgencyPriceTask path. Nothing in this layer
        // checks the reply, so the caller's requestResult must handle both success and failure
        // bodies.
        String serverUrl = "http://www.shop-api.example/system/commodity/updateAgencyPriceTask";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在处理...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
     *
     * 查询历史调价记录：
     */
    @Override
    public void selectRecord(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        String json = new Gson().toJson(sendVO);
        // The history list and the history detail below share the same label text and differ only
        // in path and in the SendVO the caller supplies.
        String serverUrl = "http://www.shop-api.example/system/commodity/selectHistoryAdjustTask";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
     *
     * 查看历史调价记录详情：
     */
    @Override
    public void selectRecordDetail(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        String json = new Gson().toJson(sendVO);
        // Detail lookup goes to getAdjustTask. Any key for the record must travel inside the
        // serialized SendVO, since this method adds no fields of its own.
        String serverUrl = "http://www.shop-api.example/system/commodity/getAdjustTask";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
    /**
     *
     * 修改历史调价记录：
     */
    @Override
    public void updateRecord(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        String json = new Gson().toJson(sendVO);
        // Editing a stored task uses modifyAgencyPriceTask, a path apart from the one
        // addAdjustment uses, so switching one URL does not affect the other.
        String serverUrl = "http://www.shop-api.example/system/commodity/modifyAgencyPriceTask";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在修改...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();

    }

    /**
     *
     * 撤消调价记录：
     */
    @Override
    public void cancelRecord(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        String json = new Gson().toJson(sendVO);
        // Cancelling maps to the deleteAdjustTask path. The request is built exactly like the
        // others, with no extra confirmation step in this layer.
        String serverUrl = "http://www.shop-api.example/system/commodity/deleteAdjustTask";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在撤销...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }

    /**
     *
     * 查询微商调价记录：
     */
    @Override
    public void selectMicroRecord(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface){
        String json = new Gson().toJson(sendVO);
        // The per-agent history uses selectHistoryAdjustTaskByAgent, separate from selectRecord's
        // path, though both serialize the same SendVO type.
        String serverUrl = "http://www.shop-api.example/system/commodity/selectHistoryAdjustTaskByAgent";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在加载...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
}
