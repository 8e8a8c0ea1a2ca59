/*
 * Fetches nearby listing data for a view through NearbyMicroModel and turns the JSON reply into
 * value objects. Each public method gives the model a SendVO and an anonymous callback. The
 * callback branches on the status string s and, when s is "1", parses result with org.json and
 * Gson before reporting to the view. getFeatured takes its SendVO from the caller. getGeneral
 * pulls its SendVO from the view and also reads a page object for paging. Context and Handler are
 * stored and forwarded to the model.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.NearbyMicroModel;
import com.teldeto.vigo.ui.common.vo.NearbyMicroDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.NearbyMicroView;

import org.json.JSONObject;

public class NearbyMicroPresenter {

    private NearbyMicroModel nearbyMicroModel;
    private NearbyMicroView nearbyMicroView;

    private Context mContext;
    private Handler mHandler;

    SharedPreferencesUtil sp;

    public NearbyMicroPresenter(Context mContext, Handler mHandler, NearbyMicroView nearbyMicroView) {
        this.nearbyMicroView = nearbyMicroView;
        this.nearbyMicroModel = new NearbyMicroModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.sp = new SharedPreferencesUtil(this.mContext);
    }

    /**
     * The result reaches the view through a callback rather than a return value, and the model
     * decides when that callback runs.
     */
    public void getFeatured(SendVO sendVO) {
        nearbyMicroModel.getFeatured(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                // Status "1" means the request succeeded, but the body still has to be parsed. Any
                // status other than "1" or "-100" is forwarded to the view as the failure message.
                if ("1".equals(s)) {
                    try {
                        NearbyMicroDataVO nearbyMicroDataVO;
                        // getJSONObject throws when "data" is missing or is not an object. A
                        // success status with a malformed body therefore ends in the catch and
                        // shows the fixed retry message instead of crashing.
                        JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                        nearbyMicroDataVO = new Gson().fromJson(dataJson.toString(), NearbyMicroDataVO.class);
                        nearbyMicroView.getFeaturedSuccess(nearbyMicroDataVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        nearbyMicroView.requestFailed("获取代理商信息失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {

                } else {
                    nearbyMicroView.requestFailed(s);
                }
            }
        });
    }

    /**
     * The request is read from the view at call time, so the view must have its SendVO filled
     * before this is called.
     */
    public void getGeneral() {
        SendVO sendVO = nearbyMicroView.getSendVO();
        nearbyMicroModel.getGeneral(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    try {
                        NearbyMicroDataVO nearbyMicroDataVO;
                        PageVO pageVO;
                        JSONObject json = new JSONObject(result);
                        JSONObject dataJson = json.getJSONObject("data");
                        // Both "data" and "page" are required. If either is absent, the whole
                        // reply is treated as failed and getGeneralSuccess is not called, so the
                        // view never gets half a result.
                        JSONObject pageJson = json.getJSONObject("page");
                        nearbyMicroDataVO = new Gson().fromJson(dataJson.toString(), NearbyMicroDataVO.class);
                        pageVO = new Gson().fromJson(pageJson.toString(), PageVO.class);
                        nearbyMicroView.getGeneralSuccess(nearbyMicroDataVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        nearbyMicroView.requestFailed("获取代理商信息失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {
                    // "-100" is passed on as that literal text, so the view can tell it apart from
                    // the server messages that arrive in the else branch.
                    nearbyMicroView.requestFailed("-100");
                } else {
                    nearbyMicroView.requestFailed(s);
                }
            }
        });
    }
}
