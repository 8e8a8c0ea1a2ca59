/*
 * Drives the store-opening flow: submitting the application, requesting an SMS verification code
 * and uploading a file, each through the single ApplyStoreModel created in the constructor.
 * applyStore pulls its request body from the view through getSendVO when it is called, while the
 * other two methods take their input as arguments. Results come back through
 * RequestResultInterface callbacks that turn the code string into ApplyStoreView calls. upload
 * also reads a URL out of the response.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.ApplyStoreModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.ApplyStoreView;

import org.json.JSONObject;

/**
 * 开店Presnter
 */
public class ApplyStorePresenter {

    private ApplyStoreView applyStoreView;

    private ApplyStoreModel applyStoreModel;

    private Context mContext;

    private android.os.Handler mHandler;

    public ApplyStorePresenter(Context mContext, Handler mHandler, ApplyStoreView applyStoreView) {
        this.applyStoreView = applyStoreView;
        applyStoreModel = new ApplyStoreModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 开店
     */
    public void applyStore() {
        // The view's SendVO is fetched right here, so it must be filled in before applyStore is
        // called.
        SendVO sendVO = applyStoreView.getSendVO();
        applyStoreModel.applyStore(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    applyStoreView.applySuccess();
                } else if ("-100".equals(code)) {
                    applyStoreView.requestFailed("-100");
                } else {
                    applyStoreView.requestFailed(code);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(DataVO dataVO) {
        // A successful request produces no callback to the view at all. Only a non-"1" code does,
        // and it always carries the same fixed message whichever code came back.
        applyStoreModel.getVerificationCode(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if (!"1".equals(code)) {
                    applyStoreView.requestFailed("短信验证码获取失败！");
                }
            }
        });
    }

    /**
     * 文件上传
     *
     * @param path
     */
    public void upload(String path) {
        applyStoreModel.upload(mContext, mHandler, path, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // A "data" object without a "url" key gets a specific message and returns
                        // early. A missing "data" object or an unparsable body throws instead and
                        // gets the generic retry message from the catch.
                        if (!jsonObject1.has("url")) {
                            applyStoreView.requestFailed("返回参数有误,请联系管理员!");
                            return;
                        }
                        String url = jsonObject1.getString("url");
                        String backId = "";
                        if (backId.equals("")) {
                            applyStoreView.uploadSuccess(url);
                        } else {
                            applyStoreView.uploadSuccess(backId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        applyStoreView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(code)) {
                    applyStoreView.requestFailed("-100");
                } else {
                    applyStoreView.requestFailed(code);
                }
            }
        });
    }
}
