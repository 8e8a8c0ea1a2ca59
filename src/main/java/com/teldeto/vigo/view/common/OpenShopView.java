/*
 * Signals an insert success or a failure message, and supplies a SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 开店 view
 */

public interface OpenShopView {

    void insertSuccess();

    void requestFailed(String msg);

    SendVO getSendVO();

}
