/*
 * Declares one-step shop opening, which sends a SendVO and reports through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface OpenShopInterface {
    /**
     * 一键开店
     */
    void insertFastOpenShop(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
