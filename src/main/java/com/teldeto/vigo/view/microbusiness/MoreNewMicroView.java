/*
 * Delivers a MicroResultVO with its PageVO, or a failure message, and supplies a SendVO, matching
 * the getNewSuccess signature in AgentManageView.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;

/**
 * 更多最新微店 view
 */

public interface MoreNewMicroView {

    void getNewSuccess(MicroResultVO microResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
