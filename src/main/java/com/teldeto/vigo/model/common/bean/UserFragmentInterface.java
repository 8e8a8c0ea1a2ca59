/*
 * Declares the order-count query, which takes no payload and reports through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

public interface UserFragmentInterface {
    /**
     * 获取订单数量
     */
    void getOrderNum(Context context, Handler handler, RequestResultInterface requestResultInterface);

}
