package com.teldeto.vigo.view.common;

/**
 * 修改密码 view
 */

public interface ModifyPassWordView {

    // 找回密码
    void retrieveSucess();

    // 修改密码
    void modifySucess();

    /**
     * Single failure callback shared by both retrieve and modify password requests.
     */
    void requestFailed(String msg);

}
