/*
 * Signals a login success with no payload, or a failure with a message.
 */
package com.teldeto.vigo.view.common;

/**
 * 扫码登录 view
 */

public interface ScanCodeLoginView {

    void loginSuccess();

    void requestFailed(String msg);

}
