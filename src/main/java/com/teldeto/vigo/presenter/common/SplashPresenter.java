/*
 * Gets app version info for a splash view and sends a caller-built SendVO through sendException.
 * No Handler is involved; the model receives only the Context and a callback. getVersionInfo reads
 * data.vsesionInfo into a SplashVO. sendExceptionInfo makes a view call only on success.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.SplashModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.SplashVO;
import com.teldeto.vigo.view.common.SplashView;

import org.json.JSONObject;

public class SplashPresenter {

    private SplashModel splashModel;
    private SplashView splashView;
    private Context mContext;

    public SplashPresenter(Context mContext,SplashView splashView) {
        this.splashView = splashView;
        splashModel = new SplashModel();
        this.mContext = mContext;
    }

    public void getVersionInfo(){
        splashModel.getVersionInfo(mContext, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    // A default SplashVO is created first. If parsing fails, the catch falls
                    // through and the view still gets a non-null object with default field values
                    // rather than an error.
                    SplashVO splashVO = new SplashVO();
                    try {
                        JSONObject json = new JSONObject(result).getJSONObject("data").getJSONObject("vsesionInfo");
                        splashVO = new Gson().fromJson(json.toString(), SplashVO.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    splashView.getVersionInfoSuccess(splashVO);
                }else if("-100".equals(s)){
                    splashView.getVersionInfoFailed("-100");
                }else{
                    // Any status other than "1" or "-100" is replaced with a fixed network
                    // message, so the server's own text is not shown.
                    splashView.getVersionInfoFailed("网络不稳定，请检测网络后重试!");
                }
            }
        });
    }

    public void sendExceptionInfo(SendVO sendVO){
        splashModel.sendException(mContext, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                // Only success reaches the view. For any other status no view method is called, so
                // the splash flow must not wait for a failure call.
                if ("1".equals(s)) {
                    splashView.exceptionInfoSuccess();
                }
            }
        });
    }
}
