/*
 * Loads a page of dynamic entries. select() takes the request from the view and passes it, with
 * the stored Context and Handler, to a model built in the constructor. It answers the model's
 * callback with either selectSuccess, carrying the parsed "data" and "page" objects, or
 * requestFailed with a message or code.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.CommodityDynamicModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicResultVO;
import com.teldeto.vigo.view.supplier.CommodityDynamicView;

import org.json.JSONObject;

/**
 * 商品动态Presenter
 */
public class CommodityDynamicPresenter {

    private CommodityDynamicView commodityDynamicView;

    private CommodityDynamicModel commodityDynamicModel;

    private Context mContext;

    private Handler mHandler;

    public CommodityDynamicPresenter(Context context, Handler handler, CommodityDynamicView commodityDynamicView) {
        this.commodityDynamicView = commodityDynamicView;
        commodityDynamicModel = new CommodityDynamicModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    public void select() {

        // Read at call time, so the view must hold the current request values before select() is
        // invoked.
        SendVO sendVO = commodityDynamicView.getSendVO();

        commodityDynamicModel.selectDynamic(mContext, mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String errorCode, String result) {
                // Comparing from the constant side avoids a NullPointerException, so a null
                // errorCode reaches the last branch and is forwarded as null.
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        DynamicResultVO resultVO = new Gson().fromJson(subJsonObject.toString(), DynamicResultVO.class);
                        // A missing "page" key, like a missing "data" key, throws JSONException,
                        // and the catch turns it into the fixed retry message.
                        JSONObject pageObj = resultObj.getJSONObject("page");
                        PageVO pageVO = new Gson().fromJson(pageObj.toString(), PageVO.class);
                        commodityDynamicView.selectSuccess(resultVO,pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        commodityDynamicView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    commodityDynamicView.requestFailed("-100");
                } else {
                    commodityDynamicView.requestFailed(errorCode);
                }
            }
        });
    }
}
