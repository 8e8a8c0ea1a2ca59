/*
 * Has a success callback with no payload and a failure callback that carries a message.
 */
package com.teldeto.vigo.view.common;

/**
 * 修改用户信息 view
 */

public interface ModifyUserInfoView {

    void modifySuccess();

    void requestFailed(String msg);

}
