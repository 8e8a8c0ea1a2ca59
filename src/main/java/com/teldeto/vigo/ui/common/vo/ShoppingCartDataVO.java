/*
 * Serializable cart group: one user code, user name and shop name with a selection flag, plus the
 * list of ShoppingCartCommodityVO items under them; ShoppingCartResultVO holds a list of these
 * groups.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description: 购物车模型
 * 
 */
public class ShoppingCartDataVO implements Serializable {

	private String usercode;
	private String username;
	private String microName;

	private String isCheck;

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMicroName() {
		return microName;
	}

	public void setMicroName(String microName) {
		this.microName = microName;
	}

	/**
	 * Package-private rather than private, so classes in this package can reach the list without
	 * the getter; it starts as an empty ArrayList and the setter replaces it with the given
	 * reference.
	 */
	List<ShoppingCartCommodityVO> commoditys = new ArrayList<ShoppingCartCommodityVO>();

	public List<ShoppingCartCommodityVO> getCommoditys() {
		return commoditys;
	}

	public void setCommoditys(List<ShoppingCartCommodityVO> commoditys) {
		this.commoditys = commoditys;
	}

	public String getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}
}
