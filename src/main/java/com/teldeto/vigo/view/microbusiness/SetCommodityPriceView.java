/*
 * Matches SetAgentPriceView, plus an extra payload-free updatePriceSuccess callback, and carries
 * failures as a message.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;

/**
 * 设置微店商品价格 view
 */

public interface SetCommodityPriceView {

    void selectCommoditySuccess(SetCommodityResultVO setCommodityResultVO);

    void saveCommodityPriceSuccess();

    void updatePriceSuccess();

    void stopSaleSuccess();

    void requestFailed(String msg);

}
