/*
 * Delivers a SetCommodityResultVO, signals price-save and stop-sale success, or reports a failure
 * with a message.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;

/**
 * 设置代理商品价格 view
 */

public interface SetAgentPriceView {

    void selectCommoditySuccess(SetCommodityResultVO setCommodityResultVO);

    void saveCommodityPriceSuccess();

    void stopSaleSuccess();

    void requestFailed(String msg);

}
