/*
 * Declares the withdrawal flow: loading info, requesting a verification code, updating info and
 * fetching WeChat details, each reporting through a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：提现
 */
public interface CashWithdrawalInterface {
    /**
     * Takes no SendVO, so it carries no per-call request object.
     */
    void selectInfo(Context context, Handler handler, final RequestResultInterface requestResultInterface);

    void getVerificationCode(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    void updateInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Takes a plain code string instead of a SendVO, so the caller must already hold that code.
     */
    void getWechatInfo(Context context, Handler handler, String code, final RequestResultInterface requestResultInterface);
}
