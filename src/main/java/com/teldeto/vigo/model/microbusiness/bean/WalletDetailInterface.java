/*
 * Declares one wallet transaction-detail query whose result arrives through the callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：钱包交易明细
 */
public interface WalletDetailInterface {
    /**
     * Takes a SendVO, so any filters or paging must be carried inside it.
     */
    void selectDetail(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
