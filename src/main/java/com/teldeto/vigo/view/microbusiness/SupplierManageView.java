/*
 * Delivers two paged SupplierResultVO lists through separate callbacks, along with a failure
 * message, and obtains the SendVO through getSendVo.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierResultVO;

/**
 * 供应商管理 view
 */

public interface SupplierManageView {

    void getInfoSuccess(SupplierResultVO supplierResultVO, PageVO pageVO);

    void getNewInfoSuccess(SupplierResultVO supplierResultVO, PageVO pageVO);

    void requestFailed(String msg);

    /**
     * Because this is named getSendVo, a class that also implements a getSendVO interface must
     * provide both methods.
     */
    SendVO getSendVo();

}
