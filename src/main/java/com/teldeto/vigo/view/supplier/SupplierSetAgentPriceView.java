/*
 * Contract for a view that receives a loaded SetCommodityResultVO, a saved price, a stop-sale, or
 * a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;

public interface SupplierSetAgentPriceView {
    void selectCommoditySuccess(SetCommodityResultVO setCommodityResultVO);

    void saveCommodityPriceSuccess();

    void stopSaleSuccess();

    void requestFailed(String msg);
}
