/*
 * Reports a SplashVO or a failure message, plus a second success callback that has no payload.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.SplashVO;

/**
 * 启动页 view
 */

public interface SplashView {

    void getVersionInfoSuccess(SplashVO splashVO);

    void getVersionInfoFailed(String msg);

    void exceptionInfoSuccess();

}
