/*
 * Plain data holder for opening a shop: an invitation code, a shop name and a direct-purchase
 * flag, all kept as Strings and read or written only through getters and setters, without
 * validation.
 */
package com.teldeto.vigo.ui.common.vo;

public class OpenShopVo {

	private String invitationCode;// 邀请码
	private String microName;// 微店名称
	private String microType;// 是否允许用户直接购买 0 不允许 1 允许

	public String getMicroType() {
		return microType;
	}

	public void setMicroType(String microType) {
		this.microType = microType;
	}

	public String getMicroName() {
		return microName;
	}

	public void setMicroName(String microName) {
		this.microName = microName;
	}

	public String getInvitationCode() {
		return invitationCode;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}

}
