/*
 * Declares the product-detail actions: details, follow, unfollow, add to cart and immediate
 * purchase. CommodityDetailModel implements them. The first four take a DataVO, which it wraps
 * under a data key, while the purchase takes a SendVO that is sent as-is.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface CommodityDetailInterface {
    /**
     * 商品详情
     */
    void getProductInfo(Context context, Handler handler, DataVO data, RequestResultInterface requestResultInterface);

    /**
     * 关注商品
     */
    void attentionCommodity(Context context, Handler handler, DataVO data, RequestResultInterface requestResultInterface);

    /**
     * 取消关注商品
     */
    void cancelAttention(Context context, Handler handler, DataVO data, RequestResultInterface requestResultInterface);

    /**
     * 加入购物车
     */
    void addShoppingCar(Context context, Handler handler, DataVO data, RequestResultInterface requestResultInterface);

    /**
     * 立即购买
     */
    void addOrder(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);
}
