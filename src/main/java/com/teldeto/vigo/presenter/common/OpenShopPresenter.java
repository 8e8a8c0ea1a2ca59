/*
 * Sends a quick open-shop request built by the view and reports the outcome back to it.
 * insertFastOpenShop reads the SendVO from the view and passes it to the model with the stored
 * Context and Handler. The callback maps status "1" to insertSuccess and every other status to
 * requestFailed.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.OpenShopMode;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.OpenShopView;

public class OpenShopPresenter {

    private OpenShopMode openShopMode;
    private OpenShopView openShopView;

    private Context mContext;
    private Handler mHandler;

    public OpenShopPresenter(Context mContext, Handler mHandler, OpenShopView openShopView) {
        this.mContext = mContext;
        this.mHandler = mHandler;

        this.openShopView = openShopView;
        this.openShopMode = new OpenShopMode();
    }

    public void insertFastOpenShop() {
        SendVO sendVO = openShopView.getSendVO();
        openShopMode.insertFastOpenShop(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                // On success the reply body is not parsed; status "1" alone counts as done.
                if ("1".equals(s)) {
                    try {
                        // The try only guards the view's own insertSuccess. If that throws, the
                        // user sees the fixed network-error message instead.
                        openShopView.insertSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                        openShopView.requestFailed("网络异常,开店失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {
                    // "-100" is forwarded as that literal, separate from server message text.
                    openShopView.requestFailed("-100");
                } else {
                    openShopView.requestFailed(s);
                }
            }
        });
    }
}
