/*
 * Delivers a LogisticsInfoVO or a failure message, and asks the implementer for a SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 物流信息 view
 */

public interface LogisticsInfoView {

    void selectSuccess(LogisticsInfoVO logisticsInfoVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
