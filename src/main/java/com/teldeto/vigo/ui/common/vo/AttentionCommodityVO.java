/*
 * Carries one followed commodity as Strings: user code and name, micro name, commodity code, name,
 * features, type, rule and weight, three prices, an image URL, a status and a sales total. Each
 * accessor reads or writes one field directly.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 关注商品
 * 
 * 
 */
public class AttentionCommodityVO implements Serializable {
    /**
     * Every field starts null. Each setter stores its argument as given, with no trimming or
     * validation, so empty or malformed values pass through unchanged.
     */
    private String userCode;
    private String userName;
    private String microName;
    /**
     * Prices are Strings, and comparing them directly orders by characters, so "9.5" comes after
     * "10". Parse them, handling null, before sorting or doing arithmetic.
     */
    private String userAgencyprice;
    private String commodityCode;
    private String commodityName;
    private String commodityFeatures;
    private String commodityType;
    private String commodityRule;
    private String commodityWeight;
    private String retailPrice;
    private String belowAgencyPrice;
    private String homeUrl;
    /**
     * status is free text; no allowed values are enforced in this class.
     */
    private String status;
    private String totalSales;//总销量

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    public String getUserAgencyprice() {
        return userAgencyprice;
    }

    public void setUserAgencyprice(String userAgencyprice) {
        this.userAgencyprice = userAgencyprice;
    }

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

    public String getCommodityFeatures() {
        return commodityFeatures;
    }

    public void setCommodityFeatures(String commodityFeatures) {
        this.commodityFeatures = commodityFeatures;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityRule() {
        return commodityRule;
    }

    public void setCommodityRule(String commodityRule) {
        this.commodityRule = commodityRule;
    }

    public String getCommodityWeight() {
        return commodityWeight;
    }

    public void setCommodityWeight(String commodityWeight) {
        this.commodityWeight = commodityWeight;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getBelowAgencyPrice() {
        return belowAgencyPrice;
    }

    public void setBelowAgencyPrice(String belowAgencyPrice) {
        this.belowAgencyPrice = belowAgencyPrice;
    }

    /**
     * Returned exactly as stored. Null means no value was set or null was set explicitly.
     */
    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * totalSales is text as well, so summing across items requires parsing each entry first.
     */
    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

}
