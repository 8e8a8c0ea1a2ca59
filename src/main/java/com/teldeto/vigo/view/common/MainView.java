/*
 * Receives a UserMessageRecordVO on success or a message on failure.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.UserMessageRecordVO;

/**
 * 主界面 view
 */

public interface MainView {

    void selectMsgSuccess(UserMessageRecordVO userMessageRecordVO);

    void requestFailed(String msg);

}
