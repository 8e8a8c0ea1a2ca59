/*
 * Delivers an AccountVO on success or a message on failure.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.AccountVO;

/**
 * 用户 view
 */

public interface UserFragmentView {

    void getOrderNumSuccess(AccountVO accountVO);

    void requestFailed(String msg);

}
