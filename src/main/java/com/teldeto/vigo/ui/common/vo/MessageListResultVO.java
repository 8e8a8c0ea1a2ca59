/*
 * Wraps a list of MessageListVO items that starts empty. The getter returns the stored list and
 * the setter replaces it.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 消息列表
 * 
 * 
 */
public class MessageListResultVO implements Serializable {
	private List<MessageListVO> list = new ArrayList<MessageListVO>();

	public List<MessageListVO> getList() {
		return list;
	}

	public void setList(List<MessageListVO> list) {
		this.list = list;
	}
}
