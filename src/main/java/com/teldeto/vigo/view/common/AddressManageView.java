/*
 * Receives either an AddressListVO on success or a failure message.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.AddressListVO;

/**
 * 地址管理 view
 */

public interface AddressManageView {

    void getAddressSucess(AddressListVO addressListVO);

    void requestFailed(String msg);

}
