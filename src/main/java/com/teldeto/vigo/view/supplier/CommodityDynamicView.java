/*
 * Contract for a view that supplies a SendVO and receives either a DynamicResultVO with its PageVO
 * or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicResultVO;

public interface CommodityDynamicView {
    SendVO getSendVO();

    void selectSuccess(DynamicResultVO dynamic, PageVO pageVO);

    void requestFailed(String msg);
}
