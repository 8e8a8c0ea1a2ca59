/*
 * Delivers a List of MessageListVO with its PageVO, or a failure message, and the implementer
 * supplies the SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.MessageListVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

import java.util.List;

/**
 * 消息清单 view
 */

public interface MessageListView {

    void selectMsgListSuccess(List<MessageListVO> list, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
