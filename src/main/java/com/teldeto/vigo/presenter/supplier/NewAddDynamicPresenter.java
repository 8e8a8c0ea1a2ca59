/*
 * Backs the screen for adding a dynamic entry with three independent requests that share one model
 * instance. selectCommodity() loads the commodity list, upload(filePath) sends a file and hands
 * the returned URL to the view, and insertDynamic() submits the request the view builds. Each
 * callback reports success through its own view method and failure through requestFailed,
 * forwarding the server code unchanged. The presenter keeps no state between calls, so the order
 * of these requests is up to the view.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.CommodityDynamicModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicCommodityListVO;
import com.teldeto.vigo.view.supplier.NewAddDynamicView;

import org.json.JSONObject;

/**
 * 新增商品动态Presenter
 */
public class NewAddDynamicPresenter {

    private NewAddDynamicView newAddDynamicView;

    private CommodityDynamicModel commodityDynamicModel;

    private Context mContext;

    private Handler mHandler;

    public NewAddDynamicPresenter(Context mContext, Handler mHandler, NewAddDynamicView newAddDynamicView) {
        this.newAddDynamicView = newAddDynamicView;
        this.commodityDynamicModel = new CommodityDynamicModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void selectCommodity() {

        // Unlike the other two calls, this request takes nothing from the view.
        commodityDynamicModel.selectCommodity(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        // Only "data" is parsed here and no paging object is read, so the view
                        // gets the list without page information.
                        DynamicCommodityListVO resultVO = new Gson().fromJson(subJsonObject.toString(), DynamicCommodityListVO.class);
                        // This call is inside the try, so a runtime exception from the view's
                        // selectSuccess is also reported as the retry message.
                        newAddDynamicView.selectSuccess(resultVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        newAddDynamicView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    newAddDynamicView.requestFailed("-100");
                } else {
                    newAddDynamicView.requestFailed(errorCode);
                }
            }
        });

    }

    public void insertDynamic() {
        SendVO sendVO = newAddDynamicView.getSendVO();
        commodityDynamicModel.insertDynamic(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                // Success ignores the result body entirely, and only the error code is checked.
                if ("1".equals(errorCode)) {
                    newAddDynamicView.addSuccess();
                } else if ("-100".equals(errorCode)) {
                    newAddDynamicView.requestFailed("-100");
                } else {
                    newAddDynamicView.requestFailed(errorCode);
                }
            }
        });
    }

    public void upload(String filePath) {
        commodityDynamicModel.upload(mContext, mHandler, filePath, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        // A "data" object without "url" is reported with its own message and
                        // returns early, so uploadSuccess is only called when the key is present.
                        // A missing "data" key instead throws and reaches the catch.
                        if (!subJsonObject.has("url")) {
                            newAddDynamicView.requestFailed("返回参数有误,请联系管理员!");
                            return;
                        }
                        String url = subJsonObject.getString("url");
                        "".equals("");
                        newAddDynamicView.uploadSuccess(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        newAddDynamicView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    newAddDynamicView.requestFailed("-100");
                } else {
                    newAddDynamicView.requestFailed(errorCode);
                }
            }
        });
    }
}
