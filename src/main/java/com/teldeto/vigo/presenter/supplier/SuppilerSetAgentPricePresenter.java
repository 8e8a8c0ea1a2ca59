/*
 * Handles sale prices through one model. selectAgent(ids) passes the ids to the model's
 * selectCommodity and hands the parsed "data" to selectCommoditySuccess. saveCommodityPrice wraps
 * a DataVO in a new SendVO and saves it, and stopSale submits a caller-built request. Only the
 * load parses a response body; the save and stop calls report success from the code "1" alone.
 * Failures in all three go to requestFailed with the server's code or, for a parse error, a fixed
 * retry message.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.SuppilerSetAgentPriceModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.view.supplier.SupplierSetAgentPriceView;

import org.json.JSONObject;

/**
 * 设置旗下代理商销售价格Presenter
 */
public class SuppilerSetAgentPricePresenter {

    private SupplierSetAgentPriceView supplierSetAgentPriceView;

    private SuppilerSetAgentPriceModel suppilerSetAgentPriceModel;

    private Context mContext;

    private Handler mHandler;

    public SuppilerSetAgentPricePresenter(Context mContext, Handler mHandler, SupplierSetAgentPriceView supplierSetAgentPriceView) {
        this.supplierSetAgentPriceView = supplierSetAgentPriceView;
        suppilerSetAgentPriceModel = new SuppilerSetAgentPriceModel();

        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * The ids string goes to the model unchanged, and its format and any empty or null handling
     * are left to the model.
     */
    public void selectAgent(String ids) {
        suppilerSetAgentPriceModel.selectCommodity(mContext, mHandler, ids, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        // A missing "data" key or a JSON shape Gson cannot map throws into the
                        // catch, and the view sees the retry message instead of
                        // selectCommoditySuccess.
                        SetCommodityResultVO resultVO = new Gson().fromJson(subJsonObject.toString(), SetCommodityResultVO.class);

                        supplierSetAgentPriceView.selectCommoditySuccess(resultVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierSetAgentPriceView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    supplierSetAgentPriceView.requestFailed("-100");
                } else {
                    supplierSetAgentPriceView.requestFailed(errorCode);
                }
            }
        });
    }

    public void saveCommodityPrice(DataVO dataVO){
        // A fresh SendVO is built for each save and carries only the given DataVO, so any other
        // SendVO fields keep whatever the constructor sets.
        SendVO sendVO = new SendVO();
        sendVO.setData(dataVO);

        suppilerSetAgentPriceModel.saveCommodityPrice(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    // The response body is not read, so success means only that the code was "1".
                    supplierSetAgentPriceView.saveCommodityPriceSuccess();
                } else if ("-100".equals(errorCode)) {
                    supplierSetAgentPriceView.requestFailed("-100");
                } else {
                    supplierSetAgentPriceView.requestFailed(errorCode);
                }
            }
        });
    }

    /**
     * Unlike saveCommodityPrice, the caller must build the full SendVO.
     */
    public void stopSale(SendVO sendVO) {
        suppilerSetAgentPriceModel.stopSaleCommodity(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    supplierSetAgentPriceView.stopSaleSuccess();
                } else if ("-100".equals(errorCode)) {
                    supplierSetAgentPriceView.requestFailed("-100");
                } else {
                    supplierSetAgentPriceView.requestFailed(errorCode);
                }
            }
        });
    }
}
