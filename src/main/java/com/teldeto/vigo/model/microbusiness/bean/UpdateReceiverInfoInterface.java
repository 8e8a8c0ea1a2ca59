/*
 * Declares receiver-address calls: parsing an address, updating it and looking up buyer info, each
 * with a SendVO and a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：刷新收货人信息
 */
public interface UpdateReceiverInfoInterface {
    void addressResolution(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Returns void, so callers learn whether the update succeeded only through the callback or the
     * Handler.
     */
    void updateAddress(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void selsctBuyerInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
