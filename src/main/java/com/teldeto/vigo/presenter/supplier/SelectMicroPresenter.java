/*
 * Queries a paged list through a model created per presenter. selectmicro() reads the request from
 * the view and, on code "1", parses "data" into a SelectMicroResultVO and "page" into a PageVO
 * before calling selectSuccess. Any other code, or any exception during parsing or in
 * selectSuccess, goes to requestFailed.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.SelectMicroModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.SelectMicroResultVO;
import com.teldeto.vigo.view.supplier.SelectMicroView;

import org.json.JSONObject;

public class SelectMicroPresenter {

    private SelectMicroView selectMicroView;

    private SelectMicroModel selectMicroModel;

    private Context mContext;

    private Handler mHandler;

    public SelectMicroPresenter(Context context, Handler handler, SelectMicroView selectMicroView) {
        this.selectMicroView = selectMicroView;
        selectMicroModel = new SelectMicroModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    public void selectmicro() {

        // Read fresh on every call, so the view must hold the current page and filters first.
        SendVO sendVO = selectMicroView.getSendVO();

        selectMicroModel.selectMicro(mContext, mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String errorCode, String result) {
                if ("1".equals(errorCode)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);

                        JSONObject subJsonObject = resultObj.getJSONObject("data");
                        SelectMicroResultVO resultVO = new Gson().fromJson(subJsonObject.toString(), SelectMicroResultVO.class);

                        // "data" is converted before "page" is read, but nothing reaches the view
                        // until both succeed, so a missing "page" still ends in the retry message.
                        JSONObject pageObj = resultObj.getJSONObject("page");
                        PageVO pageVO = new Gson().fromJson(pageObj.toString(), PageVO.class);

                        selectMicroView.selectSuccess(resultVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        selectMicroView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(errorCode)) {
                    selectMicroView.requestFailed("-100");
                } else {
                    // The code is forwarded as is, including null, since the comparisons above
                    // start from the constants.
                    selectMicroView.requestFailed(errorCode);
                }
            }
        });
    }
}
