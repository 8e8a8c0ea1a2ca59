/*
 * Many order actions end in payload-free success callbacks. Payment returns a WechatPayVO, sharing
 * gives a URL or a failure message, and request failures carry a code.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.microbusiness.vo.WechatPayVO;

/**
 * 微店订单详情 view
 */

public interface MicroOrderDetailView {

    void selectOrderInfoSuccess(OrderVO orderVO);

    void confirmReceipt();

    void cancelApplySuccess();

    void cancelSuccess();

    void addShopCarSuccess();

    void wechatPaySuccess(WechatPayVO wechatPayVO);

    void checkPayResultSuccess();

    void shareSuccess(String url);

    void shareFailed(String msg);

    /**
     * Unlike shareFailed, this failure also carries a code.
     */
    void requestFailed(String code, String msg);

    SendVO getSendVO();

}
