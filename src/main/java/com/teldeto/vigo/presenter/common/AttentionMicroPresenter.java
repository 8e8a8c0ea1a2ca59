/*
 * Loads one page of followed shops through AttentionModel.selectMicro, using the view's SendVO as
 * the request parameters, and passes the decoded MainDataVO and PageVO to AttentionMicroView.
 * Unlike the sibling presenters it has no separate "-100" branch, so every non-"1" code goes
 * straight to requestFailed.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.AttentionModel;
import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.AttentionMicroView;

import org.json.JSONObject;

/**
 * 关注presenter
 */
public class AttentionMicroPresenter {

    private AttentionMicroView attentionMicroView;

    private AttentionModel attentionModel;

    private Context mContext;

    private Handler mHandler;

    public AttentionMicroPresenter(Context mContext, Handler mHandler, AttentionMicroView attentionMicroView) {
        this.attentionMicroView = attentionMicroView;
        attentionModel = new AttentionModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 查询关注列表
     */
    public void selectMicro() {
        // Each call asks the view for fresh parameters, so the presenter itself keeps no request
        // state between calls.
        SendVO sendVO = attentionMicroView.getSendVO();
        attentionModel.selectMicro(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        // The MainDataVO type that the home page presenter uses is reused here for
                        // the "data" object. A missing "data" or "page" key throws and is reported
                        // with the fixed followed-shop message.
                        MainDataVO mainDataVO = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), MainDataVO.class);
                        PageVO pageVO = new Gson().fromJson(jsonObject.getJSONObject("page").toString(), PageVO.class);
                        attentionMicroView.getMicroSuccess(mainDataVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        attentionMicroView.requestFailed("获取关注微店失败,请稍后重试!");
                    }
                } else {
                    attentionMicroView.requestFailed(code);
                }
            }
        });
    }
}
