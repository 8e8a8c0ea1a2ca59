/*
 * Several success callbacks serve one screen, each with its own payload, and the failure callback
 * carries a code as well as a message, unlike most interfaces here.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.MainCommodityDataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 商品详情 view
 */

public interface CommodityDetailView {

    void getSuccess(MainCommodityDataVO vo);

    void addShopCarSuccess(String msg);

    void saveOrderSuccess(String orderCode);

    void attentionSuccess(boolean isAttention);

    void requestFailed(String code, String msg);

    SendVO getSendVO();

}
