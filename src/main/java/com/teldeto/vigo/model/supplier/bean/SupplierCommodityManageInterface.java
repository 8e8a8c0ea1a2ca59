/*
 * Declares supplier product-management calls: two that change a product's sale status and one that
 * queries products. Each takes a SendVO and answers only through a RequestResultInterface.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface SupplierCommodityManageInterface {

    // 下架商品
    void stopSales(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 上架商品
    void outOfStock(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 查询商品
    void selectCommodity(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
