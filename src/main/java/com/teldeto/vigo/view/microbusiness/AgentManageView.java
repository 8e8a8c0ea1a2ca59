/*
 * Two callbacks each deliver a MicroResultVO with a PageVO of its own. Failures carry a message,
 * and the implementer supplies the SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;

/**
 * 代理管理 view
 */

public interface AgentManageView {

    void getInfoSuccess(MicroResultVO microResultVO, PageVO pageVO);

    void getNewSuccess(MicroResultVO microResultVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
