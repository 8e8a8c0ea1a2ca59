/*
 * Declares the home calls for product info, home info and uploading latitude and longitude.
 * HomeFragmentModel implements them and sends each SendVO serialized as the request body.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface HomeFragmentInterface {
    /**
     * 商品信息
     */
    void getProductInfo(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

    /**
     * 首页信息
     */
    void getAllInfo(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

    /**
     * 上传经纬度
     */
    void insertLatitude(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

}
