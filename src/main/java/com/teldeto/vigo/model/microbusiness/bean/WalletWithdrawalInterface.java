/*
 * Declares a wallet withdrawal flow: loading info, then saving an extraction, each reporting
 * through a callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：我的钱包-提现
 */
public interface WalletWithdrawalInterface {
    /**
     * Takes no SendVO and, unlike saveExtraction, its callback parameter is not final.
     */
    void selectInfo(Context context, Handler handler, RequestResultInterface requestResultInterface);

    void saveExtraction(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
