/*
 * Loads the newest user message for the main screen. selectMsg sends an empty SendVO through
 * UserMessageModel. When the result code is "1", it binds the response's data object to a
 * UserMessageRecordVO for MainView. Other codes reach the view through requestFailed with the raw
 * code, and parse errors with a fixed message.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.UserMessageModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserMessageRecordVO;
import com.teldeto.vigo.view.common.MainView;

import org.json.JSONObject;

public class MainPresenter {
    private UserMessageModel userMessageModel;
    private MainView mainView;
    private Context mContext;
    private Handler mHandler;

    public MainPresenter(Context mContext, Handler mHandler, MainView mainView) {
        this.mainView = mainView;
        this.userMessageModel = new UserMessageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void selectMsg () {
        // A fresh SendVO with no fields set is sent, and nothing is taken from the view.
        SendVO sendVO = new SendVO();

        userMessageModel.selectMsg(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        JSONObject data = temp.getJSONObject("data");

                        UserMessageRecordVO dataVO = new Gson ().fromJson(data.toString(), UserMessageRecordVO.class);

                        // Reached only if the body parsed and contained a data object.
                        mainView.selectMsgSuccess(dataVO);

                    } catch (Exception e) {
                        e.printStackTrace();
                        mainView.requestFailed("获取最新消息失败,请稍后重试!");
                    }
                } else if("-100".equals(code)) {
                    mainView.requestFailed("-100");
                } else {
                    // The raw code string is what the view receives, so it decides how to present
                    // each code.
                    mainView.requestFailed(code);
                }
            }
        });
    }
}
