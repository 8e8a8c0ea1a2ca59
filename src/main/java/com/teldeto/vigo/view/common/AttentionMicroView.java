/*
 * Passes a MainDataVO with paging data, or a failure message, while the implementer supplies a
 * SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 关注微店 view
 */

public interface AttentionMicroView {

    void getMicroSuccess(MainDataVO mainDataVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
