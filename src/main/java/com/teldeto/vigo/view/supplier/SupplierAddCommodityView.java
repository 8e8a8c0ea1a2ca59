/*
 * Contract for a view that supplies a SendVO and receives one callback per outcome: a loaded
 * SupplierCommodityVO, add, update, an uploaded image URL, stop-sale, or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;

public interface SupplierAddCommodityView {
    SendVO getSendVO();

    void selectSuccess(SupplierCommodityVO supplierCommodityVO);

    void addSuccess();

    void updateSuccess();

    void uploadImgSuccess(String url);

    void stopSaleSuccess();

    void requestFailed(String msg);
}
