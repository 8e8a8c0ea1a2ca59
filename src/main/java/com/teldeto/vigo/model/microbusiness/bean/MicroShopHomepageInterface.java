/*
 * Declares the shop homepage calls: info, status, dynamics and commodities for micro shops and for
 * suppliers, plus four invite actions. All ten share one signature: Context, Handler, SendVO and a
 * result callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：微店铺首页
 */
public interface MicroShopHomepageInterface {
    void microShopInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void microShopDynamic(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Paired with supplierShopCommodity, just as microShopDynamic is paired with
     * supplierShopDynamic; each pair differs only by name.
     */
    void microShopCommodity(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void supplierShopDynamic(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void supplierShopCommodity(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void microShopStutas(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * acceptInvite, rejectInvite, cancelInvite and addInvite share one signature, so the SendVO
     * contents and the method chosen decide the action.
     */
    void acceptInvite(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void rejectInvite(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void cancelInvite(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void addInvite(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
