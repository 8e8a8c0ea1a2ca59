/*
 * Has a success callback with no payload and a failure callback that carries a message.
 */
package com.teldeto.vigo.view.common;

/**
 * 添加、修改地址 view
 */

public interface AddressModifyView {

    void requestSucess();

    void requestFailed(String msg);

}
