/*
 * Sends price adjustment requests through one model. selectAgent and selectRecordDetail parse the
 * response's "data" object and pass the result to the view, while addAdjustment, updateRecord and
 * cancelRecord check only the returned code. addAdjustment and updateRecord build their request
 * from the view, and the other three take a SendVO from the caller. Each callback maps code "1" to
 * a success method and anything else, or a parse error, to requestFailed.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.PriceAdjustmentModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordVO;
import com.teldeto.vigo.ui.supplier.vo.SelectAgentResultVO;
import com.teldeto.vigo.view.supplier.PriceAdjustmentView;

import org.json.JSONObject;

public class PriceAdjustmentPresenter {
    private PriceAdjustmentView priceAdjustmentView;

    private PriceAdjustmentModel priceAdjustmentModel;

    private Context mContext;

    /**
     * Like mContext, this is only passed through to the model on each call.
     */
    private Handler mHandler;

    public PriceAdjustmentPresenter(Context context, Handler handler, PriceAdjustmentView priceAdjustmentView) {
        this.priceAdjustmentView = priceAdjustmentView;
        priceAdjustmentModel = new PriceAdjustmentModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * The caller builds the request here, and nothing is read from the view.
     */
    public void selectAgent(SendVO sendVO) {
        priceAdjustmentModel.selectAgentList(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        // Parsing and the view call share one try, so a missing "data" key, a
                        // shape Gson cannot map, or an exception from selectAgentSuccess all end
                        // in the fixed retry message.
                        SelectAgentResultVO resultVO = new Gson().fromJson(subJsonObject.toString(), SelectAgentResultVO.class);
                        priceAdjustmentView.selectAgentSuccess(resultVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        priceAdjustmentView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentView.requestFailed("-100");
                } else {
                    // Because the comparisons above start from the constants, a null errorCode
                    // lands here and is forwarded as null.
                    priceAdjustmentView.requestFailed(errorCode);
                }
            }
        });
    }

    public void addAdjustment() {
        // Read from the view at call time, so the adjustment fields must be filled in before this
        // runs.
        SendVO sendVO = priceAdjustmentView.getSendVO();
        priceAdjustmentModel.addAdjustment(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    // No result body is read, and the view learns only that the code was "1".
                    priceAdjustmentView.addAdjustmentSuccess();
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentView.requestFailed("-100");
                } else {
                    priceAdjustmentView.requestFailed(errorCode);
                }
            }
        });
    }

    /**
     * Follows selectAgent's pattern, but the "data" object is read as an adjustment record and
     * goes to selectRecordDetailSuccess.
     */
    public void selectRecordDetail(SendVO sendVO) {

        priceAdjustmentModel.selectRecordDetail(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        AdjustmentRecordVO resultVO = new Gson().fromJson(subJsonObject.toString(), AdjustmentRecordVO.class);
                        priceAdjustmentView.selectRecordDetailSuccess(resultVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        priceAdjustmentView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentView.requestFailed("-100");
                } else {
                    priceAdjustmentView.requestFailed(errorCode);
                }
            }
        });
    }

    public void updateRecord() {

        // Unlike cancelRecord, the request comes from the view rather than the caller.
        SendVO sendVO = priceAdjustmentView.getSendVO();
        priceAdjustmentModel.updateRecord(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    priceAdjustmentView.updateRecordSuccess();
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentView.requestFailed("-100");
                } else {
                    priceAdjustmentView.requestFailed(errorCode);
                }
            }
        });
    }

    public void cancelRecord(SendVO sendVO) {

        priceAdjustmentModel.cancelRecord(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    // Reuses updateRecordSuccess, so a view that issues both update and cancel
                    // needs its own note of which request it sent.
                    priceAdjustmentView.updateRecordSuccess();
                } else if ("-100".equals(errorCode)) {
                    priceAdjustmentView.requestFailed("-100");
                } else {
                    priceAdjustmentView.requestFailed(errorCode);
                }
            }
        });
    }

}
