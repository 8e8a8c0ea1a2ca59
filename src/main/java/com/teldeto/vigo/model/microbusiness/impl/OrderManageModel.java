/*
 * Wraps each order-management call to the shop backend: order lookup, printer and box queries,
 * reservation save, update and remove, and two print requests. Every method follows one pattern:
 * build a request body, create a NewCommAsyncTask with a message, a forwarding callback, the body,
 * the number 30, an endpoint URL and false, then call execute(). No state is kept between calls,
 * so the methods can be called in any order. Results reach the caller only through the
 * RequestResultInterface it passes in.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.OrderManageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class OrderManageModel implements OrderManageInterface {
    @Override
    public void select(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // The SendVO is serialized whole, so the fields the selectOrder endpoint receives are
        // whatever the caller filled in.
        String outputstr = new Gson().toJson(sendVO);
        // The task is created and started in one expression and no reference is kept, so this
        // method cannot cancel or inspect it afterwards.
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                // result and resultDes pass through untouched, so parsing and error display belong
                // to the caller's listener.
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/order/selectOrder", false).execute();
    }

    @Override
    public void queryPrinter(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Follows the same pattern as select, aimed at the printer query endpoint.
        String outputStr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/printer/queryPrinter", false).execute();
    }

    @Override
    public void getBoxes(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // The box lookup shares the printer path prefix with queryPrinter but posts to getBoxes.
        String outputStr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/printer/getBoxes", false).execute();

    }

    public void reservationSave(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        String outputStr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/reservation/save", false).execute();
    }

    public void reservationUpdate(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        String outputStr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/reservation/update", false).execute();
    }

    public void reservationRemove(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        String outputStr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/reservation/remove", false).execute();
    }

    @Override
    public void patchOrder(Context context, Handler handler, String outputStr, RequestResultInterface requestResultInterface) {
        // patchOrder takes a ready-made body string instead of a SendVO, so it is posted exactly
        // as the caller built it, with no Gson step. It also shows the printing message rather
        // than the loading one.
        new NewCommAsyncTask(handler, context, "正在打印，请稍后...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/expressDelivery/patchOrder", false).execute();
    }

    public void printOrder(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        String outputStr = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在打印，请稍后...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputStr, 30, "http://www.shop-api.example/system/expressDelivery/printOrder", false).execute();
    }
}
