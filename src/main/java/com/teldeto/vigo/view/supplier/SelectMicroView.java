/*
 * Contract for a view that supplies a SendVO and receives either a SelectMicroResultVO with its
 * PageVO or a failure message.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.SelectMicroResultVO;

public interface SelectMicroView {
    SendVO getSendVO();

    void selectSuccess(SelectMicroResultVO resultVO, PageVO pageVO);

    void requestFailed(String msg);
}
