/*
 * Manages the commodity prices a user sets for a lower-level agent. selectCommodity builds its
 * body by string concatenation around the agent's code, while saveCommodityPrice and
 * stopSaleCommodity serialize a SendVO with Gson. Every call runs through a NewCommAsyncTask and
 * hands the raw result to the caller's RequestResultInterface.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.SetAgentPriceInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class SetAgentPriceModel implements SetAgentPriceInterface {

    /*************************************************************
     * <p>
     *</p>
     * 功能描述
     *           获取商品
     *************************************************************/
    @Override
    public void selectCommodity(Context context, Handler handler, String belowUserCode, RequestResultInterface requestResultInterface) {
        // The code is spliced into a fixed template; for example, belowUserCode A100 gives
        // {'data':{'belowUserCode':'A100'}}. A null code is concatenated as the text null.
        String inputStr = "{'data':{'belowUserCode':'" + belowUserCode + "'}}";

        // The body goes to selectAgencyRelation and is keyed by belowUserCode, unlike the userCode
        // key the other two commodity models send.
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);

                return null;
            }
        }, true, inputStr, 30, "http://www.shop-api.example/system/agencyRelation/selectAgencyRelation", false).execute();
    }

    /*************************************************************
     * <p>
     *
     * 功能描述
     *          编辑商品价格
     *************************************************************/

    @Override
    public void saveCommodityPrice(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Saving posts to agencyRelation/save, whereas the other two commodity models post their
        // edits to agencyRelation/update.
        String json = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在设置...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, json, 30, "http://www.shop-api.example/system/agencyRelation/save", false).execute();
    }

    @Override
    public void stopSaleCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // The stop-sale call shares the updateMerchandise endpoint with the other two commodity
        // models.
        String json = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在处理...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, json, 30, "http://www.shop-api.example/system/agencyRelation/updateMerchandise", false).execute();
    }
}
