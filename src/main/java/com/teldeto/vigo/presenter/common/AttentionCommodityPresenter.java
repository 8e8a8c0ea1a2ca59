/*
 * Loads one page of followed products. selectCommodity takes the request parameters from the
 * view's SendVO, calls AttentionModel.selectCommodity and turns the response into an
 * AttentionCommodityResultVO and a PageVO for the view. Failures reach the same requestFailed
 * method, either as a readable message or as the raw response code.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.AttentionModel;
import com.teldeto.vigo.ui.common.vo.AttentionCommodityResultVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.AttentionCommodityView;

import org.json.JSONObject;

/**
 * 关注商品
 */
public class AttentionCommodityPresenter {

    private AttentionCommodityView attentionCommodityView;

    private AttentionModel attentionModel;

    private Context mContext;

    private Handler mHandler;

    public AttentionCommodityPresenter(Context mContext, Handler mHandler, AttentionCommodityView attentionCommodityView) {
        this.attentionCommodityView = attentionCommodityView;
        attentionModel = new AttentionModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 查询关注的商品
     */
    public void selectCommodity() {
        SendVO sendVO = attentionCommodityView.getSendVO();
        attentionModel.selectCommodity(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                // Only "1" counts as success; "-100" and every other code are forwarded unchanged.
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // "data" and "page" are both read from the top level of the response, and
                        // both are required. If either is absent, getJSONObject throws and the
                        // view gets the generic failure message rather than partial results.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("page");
                        // Each value object is decoded from the JSON text of its own sub-object,
                        // using a separate Gson instance.
                        AttentionCommodityResultVO attentionCommodityResultVO = new Gson().fromJson(jsonObject1.toString(), AttentionCommodityResultVO.class);
                        PageVO pageVO = new Gson().fromJson(jsonObject2.toString(), PageVO.class);
                        attentionCommodityView.getCommoditySuccess(attentionCommodityResultVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        attentionCommodityView.requestFailed("获取关注商品失败,请稍后重试!");
                    }
                } else if ("-100".equals(code)) {
                    attentionCommodityView.requestFailed("-100");
                } else {
                    attentionCommodityView.requestFailed(code);
                }
            }
        });
    }
}
