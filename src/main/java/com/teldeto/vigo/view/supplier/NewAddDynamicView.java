/*
 * Contract for a view that supplies a SendVO and receives one callback per outcome: a selected
 * list, an uploaded URL, a completed add, or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicCommodityListVO;

public interface NewAddDynamicView {
    SendVO getSendVO();

    void selectSuccess(DynamicCommodityListVO dynamic);

    void uploadSuccess(String url);

    void addSuccess();

    void requestFailed(String msg);
}
