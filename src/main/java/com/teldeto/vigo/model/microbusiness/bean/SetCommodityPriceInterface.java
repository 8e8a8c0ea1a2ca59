/*
 * Declares default-price operations: saving prices, loading commodities, stopping sales and
 * updating retail prices.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：设置商品默认价格
 */
public interface SetCommodityPriceInterface {
    void saveCommodityPrice(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Adds a share string next to the url, unlike the selectCommodity methods in the other price
     * interfaces.
     */
    void selectCommodity(Context context, Handler handler, String url, String share, final RequestResultInterface requestResultInterface);

    void stopSaleCommodity(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Separate from saveCommodityPrice, so retail price and saved price are updated by different
     * calls.
     */
    void updateRetailPrice(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
