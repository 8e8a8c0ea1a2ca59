/*
 * Uses the same callback pair as MainView: a UserMessageRecordVO on success and a message on
 * failure.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.UserMessageRecordVO;

/**
 * 用户消息 view
 */

public interface UserMessageView {

    void selectMsgSuccess(UserMessageRecordVO userMessageRecordVO);

    void requestFailed(String msg);

}
