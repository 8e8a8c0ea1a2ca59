/*
 * Signals a refund success or a failure message, and supplies a SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 申请退款 view
 */

public interface ApplyRefundView {

    void refundSuccess();

    void requestFailed(String msg);

    SendVO getSendVO();

}
