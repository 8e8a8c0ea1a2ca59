/*
 * Sends a user info change through ModifyUserInfoModel and tells ModifyUserInfoView whether it
 * worked, using only the result code. Code "1" calls modifySuccess, and anything else passes the
 * code to requestFailed.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.ModifyUserInfoModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.ModifyUserInfoView;

public class ModifyUserNamePresenter {
    private ModifyUserInfoModel modifyUserInfoModel;
    private ModifyUserInfoView modifyUserInfoView;
    private Context mContext;
    private Handler mHandler;

    public ModifyUserNamePresenter(Context mContext, Handler mHandler, ModifyUserInfoView modifyUserInfoView) {
        this.modifyUserInfoView = modifyUserInfoView;
        this.modifyUserInfoModel = new ModifyUserInfoModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * The caller builds the SendVO, and nothing is written to preferences here, so local values
     * stay as they were after success.
     */
    public void updateInfo (SendVO sendVO) {
        modifyUserInfoModel.modifyUserInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                // The response body is never read; only the code decides the outcome.
                if ("1".equals(code)) {
                    modifyUserInfoView.modifySuccess();
                } else if("-100".equals(code)) {
                    modifyUserInfoView.requestFailed("-100");
                } else {
                    modifyUserInfoView.requestFailed(code);
                }
            }
        });
    }
}
