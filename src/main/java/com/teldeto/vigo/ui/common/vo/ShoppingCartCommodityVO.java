/*
 * Serializable model of one item in the shopping cart: the commodity's code, name, sales count,
 * features, preview image, status and retail price, plus the quantity added, the owning user and
 * shop name and a selection flag. It is the element type of ShoppingCartDataVO's commoditys list,
 * and every property is a plain String getter and setter pair with no checks.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * @Description: 购物车中商品数据模型
 * 
 */
public class ShoppingCartCommodityVO implements Serializable {

	/**
	 * Every field, including price, quantities and the 0/1 flags, is a String that stays null
	 * until set, so callers that do arithmetic or comparisons must parse it and handle null
	 * themselves.
	 */
	private String commodityCode;// 商品代码
	private String commodityName;// 商品名称
	private String monthCount;// 销售数量
	private String commodityFeatures;// 商品特性
	private String homeUrl;// 商品预览图
	/**
	 * Status values are the strings "0" and "1", so comparisons have to use equals on the text;
	 * any other value is stored unchanged.
	 */
	private String commodityStatus;// 商品状态 0 有效 1无效
	// 商品零售价
	private String retailPrice;
	// 添加到购物车中的数量
	private String count;
	// 用户名称
	private String userName;
	// 用户代码
	private String userCode;
	// 微信小店名称
	private String microName;
	// 是否选中 0 1
	private String isCheck;
	private String standardRemarks;

	public String getCommodityCode() {
		return commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getMonthCount() {
		return monthCount;
	}

	public void setMonthCount(String monthCount) {
		this.monthCount = monthCount;
	}

	public String getCommodityFeatures() {
		return commodityFeatures;
	}

	public void setCommodityFeatures(String commodityFeatures) {
		this.commodityFeatures = commodityFeatures;
	}

	public String getHomeUrl() {
		return homeUrl;
	}

	public void setHomeUrl(String homeUrl) {
		this.homeUrl = homeUrl;
	}

	public String getCommodityStatus() {
		return commodityStatus;
	}

	public void setCommodityStatus(String commodityStatus) {
		this.commodityStatus = commodityStatus;
	}

	public String getRetailPrice() {
		return retailPrice;
	}

	public void setRetailPrice(String retailPrice) {
		this.retailPrice = retailPrice;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMicroName() {
		return microName;
	}

	public void setMicroName(String microName) {
		this.microName = microName;
	}

	public String getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}

	public String getStandardRemarks() {
		return standardRemarks;
	}

	public void setStandardRemarks(String standardRemarks) {
		this.standardRemarks = standardRemarks;
	}
}
