/*
 * Contract for a view that supplies a SendVO and receives paged SupplierSelectCommodityResultVO
 * results with a PageVO, an out-of-stock result carried as two strings, a stop-sale result
 * carrying an id, or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierSelectCommodityResultVO;

public interface SupplierCommodityManageView {
    SendVO getSendVO();

    void selectSuccess(SupplierSelectCommodityResultVO resultVO, PageVO pageVO);

    void outOfStockSuccess(String outOfStockAndApparel, String addressBooks);

    void stopSaleSuccess(String id);

    void requestFailed(String msg);
}
