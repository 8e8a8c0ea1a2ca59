/*
 * Supplies the home page. getAllInfo loads the full first screen, getProductInfo loads further
 * product pages, and insertLatitude sends a caller-built SendVO, all through one
 * HomeFragmentModel. onRefresh reruns getAllInfo and onLoadmore runs getProductInfo. Both loaders
 * deliver a MainDataVO and a PageVO to the same getAllInfoSuccess method, but they differ: only
 * getProductInfo requires a "page" object and saves the data to SharedPreferences.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.HomeFragmentModel;
import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.HomeFragmentView;

import org.json.JSONObject;

/**
 * 第一页的presenter
 */
public class HomeFragmentPresenter {

    private HomeFragmentView homeFragmentView;

    private Context mContext;

    private Handler mHandler;

    private HomeFragmentModel homeFragmentModel;

    public HomeFragmentPresenter(Context mContext, Handler mHandler, HomeFragmentView homeFragmentView) {
        this.homeFragmentView = homeFragmentView;
        this.mContext = mContext;
        this.mHandler = mHandler;
        homeFragmentModel = new HomeFragmentModel();
    }

    /**
     * 获取商品列表
     */
    public void getProductInfo() {
        // The parameters come from the view's SendVO on each call.
        SendVO sendVO = homeFragmentView.getSendVO();
        homeFragmentModel.getProductInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONObject jsonObject2 = jsonObject.getJSONObject("page");
                        MainDataVO mainDataVO = new Gson().fromJson(jsonObject1.toString(), MainDataVO.class);
                        PageVO pageVO = new Gson().fromJson(jsonObject2.toString(), PageVO.class);
                        homeFragmentView.getAllInfoSuccess(mainDataVO, pageVO);
                        // The mapped MainDataVO is turned back into JSON and stored under
                        // "main_data_info", only after the view has received it. getAllInfo stores
                        // nothing.
                        new SharedPreferencesUtil(mContext).addAttribute("main_data_info", new Gson().toJson(mainDataVO));
                    } catch (Exception e) {
                        e.printStackTrace();
                        homeFragmentView.requestFailed("获取商品失败,请稍后重试!");
                    }
                } else if ("-100".equals(code)) {
                    homeFragmentView.requestFailed("-100");
                } else {
                    homeFragmentView.requestFailed(code);
                }
            }
        });
    }

    public void getAllInfo() {
        SendVO sendVO = homeFragmentView.getSendVO();
        homeFragmentModel.getAllInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // When "page" is missing, an empty PageVO from its no-arg constructor is
                        // passed instead of failing, so the view must handle default paging
                        // values.
                        PageVO pageVO = new PageVO();
                        if (jsonObject.has("page")) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("page");
                            pageVO = new Gson().fromJson(jsonObject2.toString(), PageVO.class);
                        }
                        MainDataVO mainDataVO = new Gson().fromJson(jsonObject1.toString(), MainDataVO.class);
                        homeFragmentView.getAllInfoSuccess(mainDataVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        homeFragmentView.requestFailed("获取数据失败,请稍后重试!");
                    }
                } else if ("-100".equals(code)) {
                    homeFragmentView.requestFailed("-100");
                } else {
                    homeFragmentView.requestFailed(code);
                }
            }
        });
    }

    public void onRefresh() {
        getAllInfo();
    }

    public void onLoadmore() {
        getProductInfo();
    }

    /**
     * 上传经纬度
     *
     * @param sendVO
     */
    public void insertLatitude(SendVO sendVO) {
        // Unlike every other request in these presenters, null is passed here in place of
        // mHandler.
        homeFragmentModel.insertLatitude(mContext, null, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                // Only on code "1" is the current epoch-millisecond time stored as a string under
                // "insert_latitude_time". Failures are silent, and the view is never called.
                if ("1".equals(code)) {
                    new SharedPreferencesUtil(mContext).addAttribute("insert_latitude_time", System.currentTimeMillis() + "");
                }
            }
        });
    }
}
