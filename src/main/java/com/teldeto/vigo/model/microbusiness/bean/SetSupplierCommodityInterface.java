/*
 * Declares the same four price operations as SetCommodityPriceInterface, with each result
 * delivered through a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：设置商品默认价格
 */
public interface SetSupplierCommodityInterface {
    void saveCommodityPrice(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Takes only a url string, with no share parameter, unlike
     * SetCommodityPriceInterface.selectCommodity.
     */
    void selectCommodity(Context context, Handler handler, String url, final RequestResultInterface requestResultInterface);

    void stopSaleCommodity(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Same signature as saveCommodityPrice; only the method name separates the two calls.
     */
    void updateRetailPrice(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
