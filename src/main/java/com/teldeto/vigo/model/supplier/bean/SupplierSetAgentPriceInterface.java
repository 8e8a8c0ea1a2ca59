/*
 * Declares agent pricing calls: a product query, saving prices and stopping sale, each replying
 * through a RequestResultInterface.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * selectCommodity takes a url String where the other two methods take a SendVO, so callers supply
 * that string themselves.
 */
public interface SupplierSetAgentPriceInterface {
    // 查询商品
    void selectCommodity(Context cxt, Handler handler, String url, RequestResultInterface requestResultInterface);

    // 保存商品价格
    void saveCommodityPrice(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 停售商品
    void stopSaleCommodity(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
