/*
 * Declares the shop-settings calls: loading info, uploads, updating info and requesting a
 * verification code. The code request is overloaded for a SendVO or a DataVO, and each result
 * comes back through the callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：设置微店铺信息
 */
public interface SettingShopInterface {
    void selectInfo(Context context, Handler handler, SendVO sendVO, boolean isShow, final RequestResultInterface requestResultInterface);

    /**
     * Takes a limit string in place of a request object.
     */
    void upload(Context context, Handler handler, String limit, final RequestResultInterface requestResultInterface);

    void updateInfo(Context context, Handler handler, SendVO send, final RequestResultInterface requestResultInterface);

    /**
     * Takes a url string, so the caller supplies the full upload target.
     */
    void uploadServer(Context context, Handler handler, String url, final RequestResultInterface requestResultInterface);

    void getVerificationCode(Context context, Handler handler, SendVO send, final RequestResultInterface requestResultInterface);

    /**
     * Overloads the SendVO version; a bare null third argument is ambiguous unless one of SendVO
     * and DataVO extends the other, so cast it.
     */
    void getVerificationCode(Context context, Handler handler, DataVO sendVO, final RequestResultInterface requestResultInterface);
}
