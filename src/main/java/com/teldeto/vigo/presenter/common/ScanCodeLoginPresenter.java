/*
 * Confirms a scanned-code login. scanLogin hands a DataVO to ScanCodeLoginModel and turns the
 * returned status into a view call. Status "1" calls loginSuccess, "-100" is forwarded as that
 * literal, and any other status text becomes the failure message. The response body is never read.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.ScanCodeLoginModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.view.common.ScanCodeLoginView;

public class ScanCodeLoginPresenter {

    private ScanCodeLoginModel scanCodeLoginModel;
    private ScanCodeLoginView scanCodeLoginView;;

    private Context mContext;
    private Handler mHandler;

    public ScanCodeLoginPresenter(Context mContext, Handler mHandler, ScanCodeLoginView scanCodeLoginView) {
        this.scanCodeLoginView = scanCodeLoginView;
        this.scanCodeLoginModel = new ScanCodeLoginModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * infoVO goes straight to the model without being wrapped in a SendVO.
     */
    public void scanLogin(DataVO infoVO) {
        scanCodeLoginModel.scanLogin(mContext, mHandler, infoVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    // There is no try block here, because nothing is parsed before loginSuccess.
                    scanCodeLoginView.loginSuccess();
                } else if ("-100".equals(s)) {
                    scanCodeLoginView.requestFailed("-100");
                } else {
                    scanCodeLoginView.requestFailed(s);
                }
            }
        });
    }

}
