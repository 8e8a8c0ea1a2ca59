/*
 * Delivers a SupplierResultVO with its PageVO, or a failure message, and has the implementer
 * supply a SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierResultVO;

/**
 * 更多最新供应商 view
 */

public interface MoreNewSupplierView {

    void getNewSuccess(SupplierResultVO supplierResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
