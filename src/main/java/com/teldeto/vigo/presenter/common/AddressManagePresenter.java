/*
 * Fetches the shipping address list through AddressManageModel and hands either the parsed result
 * or a failure string to AddressManageView. The constructor creates its own model and keeps the
 * context and handler, which selectAddressList passes on to the model together with a callback
 * that decodes the "data" object of the response.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.AddressManageModel;
import com.teldeto.vigo.ui.common.vo.AddressListVO;
import com.teldeto.vigo.view.common.AddressManageView;

import org.json.JSONObject;

/**
 * 收获地址presenter
 */
public class AddressManagePresenter {

    private AddressManageView addressManageView;

    private AddressManageModel addressManageModel;

    private Context mContext;

    private android.os.Handler mHandler;

    public AddressManagePresenter(Context mContext, android.os.Handler mHandler, AddressManageView addressManageView) {
        this.addressManageView = addressManageView;
        addressManageModel = new AddressManageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 获取收获地址列表
     */
    public void selectAddressList() {
        // Only code "1" counts as success. Any other code, "-100" included, reaches requestFailed
        // as the raw code string, so the view has to tell codes apart from readable messages.
        addressManageModel.selsectAddressList(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject resultObject = jsonObject.getJSONObject("data");
                        // If "data" is missing, the JSON is malformed or Gson cannot map it, an
                        // exception is thrown here and the catch sends the generic retry message
                        // instead.
                        AddressListVO addressListVO = new Gson().fromJson(resultObject.toString(), AddressListVO.class);
                        addressManageView.getAddressSucess(addressListVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        addressManageView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(code)) {
                    addressManageView.requestFailed("-100");
                } else {
                    addressManageView.requestFailed(code);
                }
            }
        });
    }
}
