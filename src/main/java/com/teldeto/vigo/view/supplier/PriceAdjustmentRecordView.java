/*
 * Contract for a view that supplies a SendVO and receives either an AdjustmentRecordResultVO with
 * its PageVO or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordResultVO;

public interface PriceAdjustmentRecordView {

    SendVO getSendVO();
    void selectRecordSuccess(AdjustmentRecordResultVO recordResultVO, PageVO pageVO);
    void requestFailed(String msg);


}
