/*
 * Declares the supplier's product-editing calls: add, update and select a product, plus image
 * upload.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface SuppilerAddCommodityInterface {
    void addCommodity(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    void updateCommodity(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    void selectCommodity(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    /**
     * Unlike the other three methods, this takes the files as a single string of URIs instead of a
     * SendVO.
     */
    void uploadImg(Context context, Handler handler, String fileUris,
                   RequestResultInterface requestResultInterface);
}
