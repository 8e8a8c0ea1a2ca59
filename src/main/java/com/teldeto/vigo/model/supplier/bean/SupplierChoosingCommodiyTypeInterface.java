/*
 * Declares a single product-type query that takes a SendVO and delivers its answer through a
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface SupplierChoosingCommodiyTypeInterface {
    void getCommodiyType(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
