/*
 * Delivers a PrivacySettingVO, signals an update success with no payload or a failure with a
 * message, and supplies a SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.PrivacySettingVO;

/**
 * 隐私设置 view
 */

public interface PrivacySettingView {

    void selectSuccess(PrivacySettingVO privacySettingVO);

    void updateSuccess();

    void requestFailed(String msg);

    SendVO getSendVO();

}
