/*
 * Reports an uploaded code, a payload-free apply success or a failure, and supplies a SendVO on
 * request.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 申请开店 view
 */

public interface ApplyStoreView {

    void uploadSuccess(String code);

    void applySuccess();

    void requestFailed(String msg);

    SendVO getSendVO();

}
