/*
 * Fetches logistics traces for the logistics info screen. selectTraces reads the request from
 * LogisticsInfoView, sends it through LogisticsInfoModel, and on result code "1" parses the
 * response's data object into a LogisticsInfoVO for the view. Any other code, or any parse
 * failure, ends in requestFailed on the same view.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.LogisticsInfoModel;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.LogisticsInfoView;

import org.json.JSONObject;

public class LogisticsInfoPresenter {
    private LogisticsInfoModel logisticsInfoModel;
    private LogisticsInfoView logisticsInfoView;
    private Context mContext;
    private Handler mHandler;


    public LogisticsInfoPresenter(Context mContext, Handler mHandler, LogisticsInfoView logisticsInfoView) {
        this.logisticsInfoView = logisticsInfoView;
        this.logisticsInfoModel = new LogisticsInfoModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void selectTraces () {
        // The view builds the request, so it must be able to supply one whenever this is called.
        SendVO sendVO = logisticsInfoView.getSendVO ();

        logisticsInfoModel.select(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        JSONObject data = temp.getJSONObject("data");

                        // The data object is turned back into a string so Gson can bind it to
                        // LogisticsInfoVO.
                        LogisticsInfoVO dataVO = new Gson ().fromJson(data.toString(), LogisticsInfoVO.class);

                        logisticsInfoView.selectSuccess(dataVO);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A missing data key or a malformed body ends here with a fixed message
                        // instead of a server code.
                        logisticsInfoView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if("-100".equals(code)) {
                    logisticsInfoView.requestFailed("-100");
                } else {
                    // Codes other than "1" are handed to the view as the raw string.
                    logisticsInfoView.requestFailed(code);
                }
            }
        });
    }
}
