/*
 * Declares the product-list query, which takes a SendVO and reports through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface MoreCommodityInterface {

    /**
     * 获取商品列表
     */
    void getCommodityList(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);


}
