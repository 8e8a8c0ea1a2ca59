/*
 * Contract for a view that supplies a SendVO and receives MicroResultVO pages through two separate
 * success callbacks, getNewInfoSuccess and getInfoSuccess, or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;

public interface SupplierMicroManageView {
    SendVO getSendVO();

    void getNewInfoSuccess(MicroResultVO resultVO, PageVO pageVO);

    void getInfoSuccess(MicroResultVO microResultVO, PageVO pageVO);

    void requestFailed(String msg);
}
