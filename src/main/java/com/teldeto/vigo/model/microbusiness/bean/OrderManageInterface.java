/*
 * Declares the order-management calls: listing orders, fetching boxes, patching an order and
 * querying printers, each reporting through a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @描述 : 零售订单管理Model层接口
 */

public interface OrderManageInterface {

    void select(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void getBoxes(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Takes a raw data string instead of a SendVO, so the caller must serialize the payload before
     * calling.
     */
    void patchOrder(Context context, Handler handler,
                    String data, final RequestResultInterface requestResultInterface);

    /**
     * Signature matches select and getBoxes; only the name sets the request apart.
     */
    void queryPrinter(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
