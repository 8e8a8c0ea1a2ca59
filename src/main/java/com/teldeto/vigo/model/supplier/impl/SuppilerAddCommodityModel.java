/*
 * Sends the supplier's product-listing requests: creating a product, updating it, uploading an
 * image for it and reading its details. The three JSON methods serialize a SendVO with Gson and
 * run a NewCommAsyncTask. The image method instead derives a file name from a local path and runs
 * an UploadCommAsyncTask. Every method sends its task's printWriter and str to
 * requestResultInterface and returns nothing, and the class keeps no state between calls.
 */
package com.teldeto.vigo.model.supplier.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.base.activity.UploadCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.bean.SuppilerAddCommodityInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @Description:           实现上架商品的接口
 */
public class SuppilerAddCommodityModel implements
        SuppilerAddCommodityInterface {
    /**
     *
     * 新增产品：
     */
    @Override
    public void addCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // New products go to product/increased and edits to product/updateCommodity. The only
        // difference between the two calls is the URL and the label text.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/product/increased";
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
     * 修改产品：
     */
    @Override
    public void updateCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // The SendVO is serialized in full. Whatever marks the product being changed must be
        // inside it, since no id is passed separately.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/product/updateCommodity";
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
    * 上传图片：
    */
    @Override
    public void uploadImg(Context context, Handler handler, String path, RequestResultInterface requestResultInterface) {
        // The name is whatever follows the last slash. For example, "/storage/pic/p1.png" gives
        // "p1.png", while "p1.png" with no slash stays whole because lastIndexOf returns -1 and
        // substring starts at 0.
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        // Uses the same saveFile endpoint and the same 60 argument as the dynamics upload, so both
        // upload paths stay aligned.
        String serverUrl = "http://www.shop-api.example/web/saveFile/saveFile";
        //执行异步任务框架
        new UploadCommAsyncTask(handler, context, "正在上传...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, path, 60, serverUrl, fileName).execute();
    }

    /**
    *
    * 查看商品详情：
    */
    @Override
    public void selectCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // The detail lookup reuses the add/edit pattern but targets selectCommodityDetail. The
        // reply reaches the caller only through requestResultInterface.
        String json = new Gson().toJson(sendVO);
        //http请求连接
        String serverUrl = "http://www.shop-api.example/system/product/selectCommodityDetail";
        //执行异步任务框架
        new NewCommAsyncTask(handler, context, "正在初始化...",
                (printWriter, str) -> {
                    requestResultInterface.
                            requestResult(printWriter, str);
                    return null;
                }, true, json, 30, serverUrl, false).execute();
    }
}
