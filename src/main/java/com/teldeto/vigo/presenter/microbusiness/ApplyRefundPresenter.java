/*
 * Submits a return request: refundApplication sends the view's SendVO through
 * MicroOrderDetailModel and reports the outcome to ApplyRefundView. The reply body is never read,
 * and the result code alone chooses between refundSuccess and requestFailed.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.MicroOrderDetailModel;
import com.teldeto.vigo.view.microbusiness.ApplyRefundView;

/*************************************************************
 *
 *
 *	微商属性:	申请退货
 *
 **************************************************************/
public class ApplyRefundPresenter {

    private Context mContext;// 上下文

    private Handler mHandler;// 消息处理

    private ApplyRefundView applyRefundView;// 显示界面

    private MicroOrderDetailModel microOrderDetailModel;// 数据处理

    public ApplyRefundPresenter(Context mContext, Handler mHandler, ApplyRefundView applyRefundView) {
        this.applyRefundView = applyRefundView;
        this.microOrderDetailModel = new MicroOrderDetailModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 退货申请
     */
    public void refundApplication() {

        // The SendVO is fetched from the view at call time and passed on as it is; the presenter
        // adds nothing to it.
        microOrderDetailModel.refundApplication(mContext, mHandler, applyRefundView.getSendVO(),
                new RequestResultInterface() {
                    @Override
                    public void requestResult(String result, String has) {
                        // Success needs no parsing, so a "1" result always reaches refundSuccess.
                        // Every other code, "-100" included, goes to requestFailed unchanged.
                        if ("1".equals(result)) {
                            applyRefundView.refundSuccess();
                        } else {
                            if ("-100".equals(result)) {
                                applyRefundView.requestFailed(result);
                            } else {
                                applyRefundView.requestFailed(result);
                            }
                        }
                    }
                });
    }
}
