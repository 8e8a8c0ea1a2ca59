/*
 * Delivers a MainDataVO plus its PageVO, or a failure message, with the implementer supplying the
 * SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 首页 view
 */

public interface HomeFragmentView {

    void getAllInfoSuccess(MainDataVO mainDataVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
