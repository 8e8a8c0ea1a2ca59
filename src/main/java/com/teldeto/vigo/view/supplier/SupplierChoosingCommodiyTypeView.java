/*
 * Contract for a view with just two callbacks: a CommodityCategoryResultVO on success, or a
 * failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.supplier.vo.CommodityCategoryResultVO;

public interface SupplierChoosingCommodiyTypeView {
    void selectSuccess(CommodityCategoryResultVO resultVO);

    void requestFailed(String msg);
}
