/*
 * Declares the product-dynamic operations: uploading files given as one string of URIs, listing
 * products, publishing a dynamic and querying dynamics. Every operation answers through a
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * selectCommodity takes no SendVO, so no filter data can be passed through it.
 */
public interface CommodityDynamicInterface {
    // 上传
    void upload(Context ctx, Handler handler, String fileUris, RequestResultInterface requestResultInterface);

    // 查询商品发布动态
    void selectCommodity(Context ctx, Handler handler, RequestResultInterface requestResultInterface);

    // 发布商品动态
    void insertDynamic(Context ctx, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 查询商品动态
    void selectDynamic(Context ctx, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
