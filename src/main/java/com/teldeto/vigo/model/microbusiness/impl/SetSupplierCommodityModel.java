/*
 * Lists and edits commodities through the agencyRelation endpoints. Its methods match
 * SetCommodityPriceModel, except that selectCommodity takes no shop type and always uses the
 * select endpoint. Each call sends one request through a NewCommAsyncTask and forwards the raw
 * reply to the caller's RequestResultInterface. Nothing is stored between calls.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.SetSupplierCommodityInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public class SetSupplierCommodityModel implements SetSupplierCommodityInterface {

    /*************************************************************
     * <p>
     * </p>
     * 功能描述
     *           获取商品
     *************************************************************/
    @Override
    public void selectCommodity(Context context, Handler handler, String userCode,
                                RequestResultInterface requestResultInterface) {

            // The URL is fixed and matches the else branch of
            // SetCommodityPriceModel.selectCommodity.
            String url = "http://www.shop-api.example/system/agencyRelation/select";
            // The user code is concatenated into the template; for example, S3 gives
            // {'data':{'userCode':'S3'}}, and a null code becomes the text null.
            String inputStr = "{'data':{'userCode':'" + userCode + "'}}";

        // The task is created and executed in one expression and no handle is kept, so the call
        // cannot be cancelled from here.
        new NewCommAsyncTask(handler, context, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, inputStr, 30, url, false).execute();
    }

    /*************************************************************
     * <p>
     *
     * 功能描述
     *           编辑商品
     *************************************************************/
    @Override
    public void saveCommodityPrice(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // This posts the serialized SendVO to agencyRelation/update, the same endpoint
        // SetCommodityPriceModel uses for this method.
        String json = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在上架...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, json, 30, "http://www.shop-api.example/system/agencyRelation/update", false).execute();
    }

    /*************************************************************
     * <p>
     *
     * 功能描述
     *          取消商品上架
     *************************************************************/

    @Override
    public void stopSaleCommodity(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // updateMerchandise is shared with the two other commodity models for taking items off
        // sale.
        String json = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在处理...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, json, 30, "http://www.shop-api.example/system/agencyRelation/updateMerchandise", false).execute();
    }

    /********************************************************************************************************
     * <p>
     *
     * 功能描述：修改零售价
     ********************************************************************************************************/
    @Override
    public void updateRetailPrice(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface) {
        // Retail price edits go to updateRetailPrice, and the reply is forwarded without parsing.
        String json = new Gson().toJson(sendVO);
        new NewCommAsyncTask(handler, context, "正在修改...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String resultDes) {
                requestResultInterface.requestResult(result, resultDes);
                return null;
            }
        }, true, json, 30, "http://www.shop-api.example/system/agencyRelation/updateRetailPrice", false).execute();
    }
}
