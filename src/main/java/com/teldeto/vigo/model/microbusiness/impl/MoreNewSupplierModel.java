/*
 * Requests the newest suppliers by serializing the caller's SendVO with Gson and posting it
 * through a NewCommAsyncTask to the queryNewVendors endpoint. The reply never comes back as a
 * return value; the task's callback passes the result and its description string straight to the
 * caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.MoreNewSupplierInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/************************************************************
 * <p>
 * 类描述
 *           更多新供应商Model
 * <p>
 *
 ************************************************************/
public class MoreNewSupplierModel implements MoreNewSupplierInterface {

    /*************************************************************
     * <p>
     *
     * 功能描述
     *           获取最新的供应商
     *************************************************************/
    @Override
    public void getNewInfo(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Gson turns the whole SendVO into the request body; a null sendVO becomes the text null
        // and is still sent.
        String outputstr = new Gson().toJson(sendVO);

        new NewCommAsyncTask(handler, context, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                // The reply is forwarded unchanged, and returning null is all this callback gives
                // back to the task.
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, outputstr, 30, "http://www.shop-api.example/system/agent/queryNewVendors", false).execute();

    }
}
