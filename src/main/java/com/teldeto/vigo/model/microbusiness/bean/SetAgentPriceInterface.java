/*
 * Declares saving prices, loading commodities and stopping sales for supplier commodities, each
 * with a result callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：设置供货商商品价格
 */
public interface SetAgentPriceInterface {
    void saveCommodityPrice(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Takes a url string instead of a SendVO, so the caller supplies the full target.
     */
    void selectCommodity(Context context, Handler handler, String url, final RequestResultInterface requestResultInterface);

    void stopSaleCommodity(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
