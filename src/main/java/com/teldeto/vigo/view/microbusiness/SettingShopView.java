/*
 * Reports shop data, a server upload with its URL and the new and old picture paths, a separate
 * upload path, payload-free code and update signals, and failures with a code.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 设置店铺 view
 */

public interface SettingShopView {

    void selectSuccess(ApplyStoreSendVO applyStoreSendVO);

    void uploadServerSuccess(String url, String uploadPicPath, String oldPicPath);

    void uploadSuccess(String path);

    void getVerificationCodeSuccess();

    void updateSuccess();

    void requestFailed(String code, String msg);

    SendVO getSendVO();

}
