/*
 * Sends three sub-micro-business requests to the shop server, and each is built the same way. The
 * SendVO is turned into a JSON string with Gson. That string goes, with a Chinese progress text, a
 * boolean, the number 30 and an endpoint URL, into a new NewCommAsyncTask, which is started with
 * execute(). No fields are kept, so each call builds its own Gson and task and the calls may come
 * in any order. Results come back only through the anonymous CommAsyncTaskIF, which passes result
 * and resultDetail unchanged to the caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.SubMicroManageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class SubMicroManageModel implements SubMicroManageInterface {

    /**
     * Queries queryOldSubMicroBiz. A null sendVO does not fail here: Gson serializes it as the
     * JSON text null, and that text is sent as the request body.
     */
    @Override
    public void getAgentInfo(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/agent/queryOldSubMicroBiz", false).execute();
    }

    /**
     * Same steps as getAgentInfo, with the same arguments, differing only in the
     * queryNewSubMicroBiz endpoint path.
     */
    @Override
    public void getNewInfo(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, true, requestParams, 30,
                "http://www.shop-server.example/system/agent/queryNewSubMicroBiz", false).execute();
    }

    /**
     * Unlike the two queries above, this passes false as the third task argument and calls
     * shopIndex/selectMyComm. The callback still returns null, so the task gets no value back from
     * it.
     */
    @Override
    public void select(Context cxt, Handler handler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        String requestParams = gson.toJson(sendVO);
        new NewCommAsyncTask(handler, cxt,
                "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDetail) {
                requestResultInterface.requestResult(result, resultDetail);
                return null;
            }
        }, false, requestParams, 30,
                "http://www.shop-server.example/system/shopIndex/selectMyComm", false).execute();
    }
}
