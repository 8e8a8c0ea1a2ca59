/*
 * Declares account operations for a model; each method returns void, so callers must get results
 * through the RequestResultInterface callback or the Handler.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：账户管理
 */
public interface AccountManageInterface {
    void getTodayBalance(Context context, Handler handler, SendVO sendVO,boolean isShow, final RequestResultInterface requestResultInterface);

    /**
     * Takes a url string rather than a SendVO, so the caller supplies the full target.
     */
    void updateMsgStatus(Context context, Handler handler, String url, boolean isShow, final RequestResultInterface requestResultInterface);

    void selectInfo(Context context, Handler handler, SendVO sendVO,boolean isShow, final RequestResultInterface requestResultInterface);

    /**
     * Has no SendVO or isShow flag, unlike the other three methods.
     */
    void selectWallet(Context context, Handler handler,final RequestResultInterface requestResultInterface);
}
