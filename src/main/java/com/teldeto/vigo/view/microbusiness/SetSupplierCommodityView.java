/*
 * Declares exactly the same callbacks as SetCommodityPriceView, so one class could implement both
 * with a single set of methods.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;

/**
 * 设置供应商商品 view
 */

public interface SetSupplierCommodityView {

    void selectCommoditySuccess(SetCommodityResultVO setCommodityResultVO);

    void saveCommodityPriceSuccess();

    void updatePriceSuccess();

    void stopSaleSuccess();

    void requestFailed(String msg);

}
