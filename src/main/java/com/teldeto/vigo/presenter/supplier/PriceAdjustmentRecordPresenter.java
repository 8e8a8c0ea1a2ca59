/*
 * Loads paged adjustment records for a view through two near-identical requests, selectRecord and
 * selectMicroRecord, which differ only in the model method called. Both read the request from the
 * view, parse the response's "data" into an AdjustmentRecordResultVO and its "page" into a PageVO,
 * and deliver both to the same selectRecordSuccess. The view therefore cannot tell from the
 * callback which query produced a result. Failures go to requestFailed with either a fixed retry
 * message or the server's code.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.PriceAdjustmentModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordResultVO;
import com.teldeto.vigo.view.supplier.PriceAdjustmentRecordView;

import org.json.JSONObject;

public class PriceAdjustmentRecordPresenter {

    private PriceAdjustmentRecordView priceAdjustmentRecordView;

    private PriceAdjustmentModel priceAdjustmentModel;

    private Context mContext;

    /**
     * Handed to the model with mContext on each request, and the presenter never posts to it
     * itself.
     */
    private Handler mHandler;

    public PriceAdjustmentRecordPresenter(Context context, Handler handler, PriceAdjustmentRecordView priceAdjustmentRecordView) {
        this.priceAdjustmentRecordView = priceAdjustmentRecordView;
        priceAdjustmentModel = new PriceAdjustmentModel();
        this.mContext = context;
        this.mHandler = handler;
    }


    public void selectRecord() {
        // Taken from the view at call time, so paging and filter values must already be set there.
        SendVO sendVO = priceAdjustmentRecordView.getSendVO();
        priceAdjustmentModel.selectRecord(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        // Both keys are read before any conversion, so a response missing "page"
                        // fails even when "data" is valid. The view then receives only the retry
                        // message, never partial results.
                        JSONObject pageJsonObject = resultObj.getJSONObject("page");
                        AdjustmentRecordResultVO resultVO = new Gson().fromJson(subJsonObject.toString(), AdjustmentRecordResultVO.class);
                        PageVO pageVO = new Gson().fromJson(pageJsonObject.toString(), PageVO.class);
                        // This call is inside the try, so an exception thrown by the view here is
                        // caught and followed by a requestFailed call.
                        priceAdjustmentRecordView.selectRecordSuccess(resultVO,pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        priceAdjustmentRecordView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentRecordView.requestFailed("-100");
                } else {
                    priceAdjustmentRecordView.requestFailed(errorCode);
                }
            }
        });
    }

    public void selectMicroRecord() {
        SendVO sendVO = priceAdjustmentRecordView.getSendVO();
        // Same parsing as selectRecord, with only the model endpoint differing, and results arrive
        // at the same view method.
        priceAdjustmentModel.selectMicroRecord(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        JSONObject pageJsonObject = resultObj.getJSONObject("page");
                        AdjustmentRecordResultVO resultVO = new Gson().fromJson(subJsonObject.toString(), AdjustmentRecordResultVO.class);
                        PageVO pageVO = new Gson().fromJson(pageJsonObject.toString(), PageVO.class);
                        priceAdjustmentRecordView.selectRecordSuccess(resultVO,pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        priceAdjustmentRecordView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentRecordView.requestFailed("-100");
                } else {
                    priceAdjustmentRecordView.requestFailed(errorCode);
                }
            }
        });
    }
}
