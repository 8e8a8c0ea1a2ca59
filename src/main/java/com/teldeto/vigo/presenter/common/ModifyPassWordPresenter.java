/*
 * Drives the password screens through ModifyPassWordModel. modifyPassWord and retrievePassWord
 * each report success or failure to ModifyPassWordView, while getVerificationCode reports only
 * failure. None of the three callbacks reads the response body, so each decision rests on the
 * result code alone, with "1" meaning success.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.ModifyPassWordModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.view.common.ModifyPassWordView;

public class ModifyPassWordPresenter {
    private ModifyPassWordModel modifyPassWordModel;
    private ModifyPassWordView modifyPassWordView;
    private Context mContext;
    private Handler mHandler;

    public ModifyPassWordPresenter(Context mContext, Handler mHandler, ModifyPassWordView modifyPassWordView) {
        this.modifyPassWordView = modifyPassWordView;
        this.modifyPassWordModel = new ModifyPassWordModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void modifyPassWord (DataVO dataVO) {
        modifyPassWordModel.modifyPassWord(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                // The body is ignored; code "1" alone triggers modifySucess.
                if ("1".equals(code)) {
                    modifyPassWordView.modifySucess();
                } else if("-100".equals(code)) {
                    modifyPassWordView.requestFailed("-100");
                } else {
                    modifyPassWordView.requestFailed(code);
                }
            }
        });
    }

    /**
     * Has the same shape as modifyPassWord but calls the model's retrieve request and the view's
     * retrieveSucess.
     */
    public void retrievePassWord (DataVO dataVO) {
        modifyPassWordModel.retrievePassWord(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    modifyPassWordView.retrieveSucess();
                } else if("-100".equals(code)) {
                    modifyPassWordView.requestFailed("-100");
                } else {
                    // Any other code, "-100" included, reaches the view as the raw string.
                    modifyPassWordView.requestFailed (code);
                }
            }
        });
    }

    public void getVerificationCode (DataVO dataVO) {
        modifyPassWordModel.getVerificationCode(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                // Only failure reaches the view, as on the login screen.
                if (!"1".equals(code)) {
                    modifyPassWordView.requestFailed("短信验证码获取失败！");
                }
            }
        });
    }
}
