/*
 * Delivers a MainDataVO with its PageVO, or a failure message, and has the implementer supply a
 * SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 更多商品 view
 */

public interface MoreCommodityView {

    void getInfoSuccess(MainDataVO mainDataVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
