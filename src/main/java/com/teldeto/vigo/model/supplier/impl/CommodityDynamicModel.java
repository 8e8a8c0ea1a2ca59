/*
 * Sends the supplier's product-dynamics requests. Three methods send a JSON body to fixed
 * endpoints through NewCommAsyncTask, and one uploads a local image file through
 * UploadCommAsyncTask. The class has no fields, so each call builds its own task and calls share
 * nothing. No method returns data: each task gets a lambda that passes the task's printWriter and
 * str straight to the caller's requestResultInterface, so all result handling lives with the
 * caller.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.base.activity.UploadCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.CommodityDynamicInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           商品动态的model接口的实现
 */
public class CommodityDynamicModel implements
        CommodityDynamicInterface {
    /**
    *
    * 获取数据：
    */
    @Override
    public void selectCommodity(Context context, Handler handler,
                                RequestResultInterface requestResultInterface) {
        // The body is a fixed empty JSON object, so this query sends the same request for every
        // caller; there is no SendVO to serialize.
        String sendVO = "{}";
        String serverUrl = "http://www.shop-api.example/system/productDynamics/selectProductName";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    // Forwarding is the lambda's only work, and it always returns null after the
                    // callback runs.
                    return null;
                }, true, sendVO, 30, serverUrl, false).execute();
    }
    /**
    *
    * 添加动态：
    */
    @Override
    public void insertDynamic(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {

        // Gson serializes the whole SendVO, and a null sendVO becomes the text "null" instead of
        // throwing.
        String json = new Gson().toJson(sendVO);
        String serverUrl = "http://www.shop-api.example/system/productDynamics/insertDynamics";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在新增...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }

    /**
    *
    * 查询动态：
    */
    @Override
    public void selectDynamic(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        String json = new Gson().toJson(sendVO);
        String serverUrl = "http://www.shop-api.example/system/productDynamics/selectDynamics";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在查询...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }

    /**
    *
    * 上传动态中的图片：
    */
    @Override
    public void upload(Context context, Handler handler, String path, RequestResultInterface requestResultInterface) {
        // The name is the text after the last slash. For example, "/sdcard/DCIM/a.jpg" gives
        // "a.jpg". With no slash, lastIndexOf gives -1, so substring starts at 0 and the whole
        // path is used. A null path throws here, before any task exists.
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        // Uploads use their own endpoint and task class. They pass the file path and name instead
        // of a JSON body, and pass 60 where the JSON calls pass 30.
        String serverUrl = "http://www.shop-api.example/web/saveFile/saveFile";
        //执行异步任务框架
        new UploadCommAsyncTask(handler, context, "正在上传...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, path, 60, serverUrl, fileName).execute();
    }
}
