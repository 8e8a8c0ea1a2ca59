/*
 * Queries one of three micro-business lists. The method picks the agent endpoint from the type
 * string, then runs one NewCommAsyncTask with the serialised SendVO, flag true and number 30.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.MoreNewMicroInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 更多微商Model
 */
public class MoreNewMicroModel implements MoreNewMicroInterface {

    /**
     * 查询所有微商信息
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param type                   1和我合作的 2我的分销商  3全网推荐
     * @param requestResultInterface
     */
    @Override
    public void getNewInfo(final Context mContext, final Handler mHandler, SendVO sendVO, String type,
                           final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // url starts as the empty string and is replaced only when type equals "1", "2" or "3".
        // Because equals is called on the literal, a null type falls through without throwing.
        String url = "";
        if ("1".equals(type)) {
            url = "http://www.shop-api.example/system/agent/queryNewSupMicroBiz";
        } else if ("2".equals(type)) {
            url = "http://www.shop-api.example/system/agent/queryNewSubMicroBiz";
        } else if ("3".equals(type)) {
            url = "http://www.shop-api.example/system/agent/queryNewMircoBusiness";
        }
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            // Inside the callback, type is the task's own parameter and shadows the method's type
            // argument. The value passed to requestResult is therefore the task's type, not "1",
            // "2" or "3".
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, url, false).execute();
    }


}
