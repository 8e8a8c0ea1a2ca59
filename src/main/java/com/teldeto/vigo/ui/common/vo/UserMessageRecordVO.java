/*
 * Plain record of the message data shown to a user: chat text, order count, order message with its
 * creation time and red-dot status, and system message with its own time field, held with getters
 * and setters and no logic.
 */
package com.teldeto.vigo.ui.common.vo;

public class UserMessageRecordVO {

	/**
	 * All seven fields are Strings with no defaults, so any the caller never sets, times and
	 * counts included, stay null; any numeric or date handling is left to whoever uses this
	 * object.
	 */
	private String chatMsg;// 用户聊天信息
	private String orderCount;// 用户购买数量
	private String orderCreate;// 创建时间
	private String orderMsgStatus;// 0.显示正常 1.显示红点
	private String orderMsg;// 订单信息.
	private String systemMsg;// 系统消息
	private String systemCreate;

	public String getSystemMsg() {
		return systemMsg;
	}

	public void setSystemMsg(String systemMsg) {
		this.systemMsg = systemMsg;
	}

	public String getSystemCreate() {
		return systemCreate;
	}

	public void setSystemCreate(String systemCreate) {
		this.systemCreate = systemCreate;
	}

	public String getOrderMsgStatus() {
		return orderMsgStatus;
	}

	public void setOrderMsgStatus(String orderMsgStatus) {
		this.orderMsgStatus = orderMsgStatus;
	}

	public String getOrderMsg() {
		return orderMsg;
	}

	public void setOrderMsg(String orderMsg) {
		this.orderMsg = orderMsg;
	}

	public String getOrderCreate() {
		return orderCreate;
	}

	public void setOrderCreate(String orderCreate) {
		this.orderCreate = orderCreate;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public String getChatMsg() {
		return chatMsg;
	}

	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

}
