/*
 * Loads a page of commodities for the more commodities screen. getCommodityList takes the request
 * from MoreCommodityView and sends it via MoreCommodityModel. On code "1" it binds the response's
 * data object to MainDataVO and its page object to PageVO, then passes both to the view together.
 * Failure codes and parse errors go to requestFailed.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.MoreCommodityModel;
import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.MoreCommodityView;

import org.json.JSONObject;

public class MoreCommodityPresenter {
    private MoreCommodityModel moreCommodityModel;
    private MoreCommodityView moreCommodityView;
    private Context mContext;
    private Handler mHandler;
    SharedPreferencesUtil sp;

    public MoreCommodityPresenter(Context mContext, Handler mHandler, MoreCommodityView moreCommodityView) {
        this.moreCommodityView = moreCommodityView;
        this.moreCommodityModel = new MoreCommodityModel();
        this.mContext = mContext;
        this.mHandler = mHandler;

        sp = new SharedPreferencesUtil(mContext);
    }

    public void getCommodityList () {
        SendVO sendVO = moreCommodityView.getSendVO ();

        moreCommodityModel.getCommodityList(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);
                        // Both keys are read before any binding, so a response lacking either one
                        // reaches the catch and the view gets the fixed message.
                        JSONObject data = temp.getJSONObject("data");
                        JSONObject page = temp.getJSONObject("page");
                        // A separate Gson instance binds each object, and there is no state shared
                        // between the two.
                        MainDataVO dataVO = new Gson ().fromJson(data.toString(), MainDataVO.class);
                        PageVO pageVO = new Gson ().fromJson(page.toString(), PageVO.class);

                        moreCommodityView.getInfoSuccess(dataVO, pageVO);

                    } catch (Exception e) {
                        e.printStackTrace();
                        moreCommodityView.requestFailed("获取商品失败,请稍后重试!");
                    }
                } else if("-100".equals(code)) {
                    moreCommodityView.requestFailed("-100");
                } else {
                    // Codes other than "1" are handed to the view unchanged.
                    moreCommodityView.requestFailed(code);
                }
            }
        });
    }
}
