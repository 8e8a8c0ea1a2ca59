/*
 * Reports the login outcome as a boolean, passes a WechatInfoVO, and asks the implementer for the
 * LoginSendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;

/**
 * 登录 view
 */

public interface LoginView {

    void loginSuccess(boolean isSuccess);

    void getWechatSuccess(WechatInfoVO wechatInfoVO);

    LoginSendVO getLoginSendVO();

    void requestFailed(String msg);

}
