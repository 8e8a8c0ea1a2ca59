/*
 * Declares the order-confirmation calls: address parsing, buyer lookup, record lookup and placing
 * the order, each reporting back through the callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：确认订单信息
 */
public interface BuyInterface {
    void addressResolution(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void selsctBuyerInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * The only method here without a SendVO, so it carries no per-call request object.
     */
    void selectRecord(Context context, Handler handler, final RequestResultInterface requestResultInterface);

    /**
     * Returns void, so the outcome of placing the order reaches the caller only by callback or
     * Handler.
     */
    void addOrder(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
