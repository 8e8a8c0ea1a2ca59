/*
 * Declares the order-detail operations: loading details, WeChat payment, updating the order,
 * checking the payment result, refunds, cancelling and saving a sharing record. Every method is
 * void, so results must come back through RequestResultInterface or the Handler.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：订单详情
 */
public interface MicroOrderDetailInterface {

    void selectInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * The Context parameter is named baseActivity, but any Context satisfies the type.
     */
    void wechatPay(Context baseActivity, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    void updateOrder(Context baseActivity, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    /**
     * Declared separately from wechatPay, so checking a payment is its own call and is not part of
     * starting one.
     */
    void checkPayResult(Context baseActivity, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    void refundApplication(Context baseActivity, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    void refundOrder(Context baseActivity, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    /**
     * The SendVO is named validateUserSendVO here; its type is the same SendVO as in the other
     * methods.
     */
    void cancelOrder(Context baseActivity, Handler handler, SendVO validateUserSendVO, RequestResultInterface requestResultInterface);

    void saveOrderSharingRecord(Context baseActivity, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
