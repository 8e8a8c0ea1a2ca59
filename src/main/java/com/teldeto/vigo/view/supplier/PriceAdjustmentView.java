/*
 * Contract for a view with one success callback per operation (agent selection, record detail,
 * adding an adjustment, updating a record), plus a shared failure callback and a SendVO supplier.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordVO;
import com.teldeto.vigo.ui.supplier.vo.SelectAgentResultVO;

public interface PriceAdjustmentView {
    void selectAgentSuccess(SelectAgentResultVO agentResultVO);
    void selectRecordDetailSuccess(AdjustmentRecordVO adjustmentRecordVO);
    void addAdjustmentSuccess();
    void updateRecordSuccess();

    void requestFailed(String msg);
    SendVO getSendVO();
}
