/*
 * Five success callbacks carry different payloads, among them a UserInfoVO, an uploaded head image
 * URL and a WechatInfoVO, and all share one failure callback.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;

/**
 * 设置 view
 */

public interface SettingView {

    void selectSuccess(UserInfoVO responseUserInfoVO);

    void loginOutSuccess();

    void uploadSuccess(String headImgUrl);

    void modifySuccess();

    void getWechatSuccess(WechatInfoVO wechatInfoVO);

    void requestFailed(String msg);

}
