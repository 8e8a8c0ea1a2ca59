package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class SetCommodityDataVO implements Serializable {

    private String agencyPrice;
    private String agencyRelationId;
    private String belowAgencyPrice;
    private String belowCommodityStatus;
    private String belowUserCode;
    private String belowUserName;
    private String commodityCode;
    private String commodityFeatures;
    private String commodityId;
    private String commodityName;
    private String commodityRule;
    private String commodityWeight;
    private String homeUrl;
    private String isTipsShow;
    private String microName;
    private String outOfStock;
    private String priceAdjustmentNote;
    private String promotionNote;
    private String retailPrice;
    private String standardRemarks;
    private String status;
    private String superiorAgencyPrice;
    private String superiorRetailPrice;
    private String userAgencyPrice;

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getAgencyRelationId() {
        return agencyRelationId;
    }

    public void setAgencyRelationId(String agencyRelationId) {
        this.agencyRelationId = agencyRelationId;
    }

    public String getBelowAgencyPrice() {
        return belowAgencyPrice;
    }

    public void setBelowAgencyPrice(String belowAgencyPrice) {
        this.belowAgencyPrice = belowAgencyPrice;
    }

    public String getBelowCommodityStatus() {
        return belowCommodityStatus;
    }

    public void setBelowCommodityStatus(String belowCommodityStatus) {
        this.belowCommodityStatus = belowCommodityStatus;
    }

    public String getBelowUserCode() {
        return belowUserCode;
    }

    public void setBelowUserCode(String belowUserCode) {
        this.belowUserCode = belowUserCode;
    }

    public String getBelowUserName() {
        return belowUserName;
    }

    public void setBelowUserName(String belowUserName) {
        this.belowUserName = belowUserName;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityFeatures() {
        return commodityFeatures;
    }

    public void setCommodityFeatures(String commodityFeatures) {
        this.commodityFeatures = commodityFeatures;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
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

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getIsTipsShow() {
        return isTipsShow;
    }

    public void setIsTipsShow(String isTipsShow) {
        this.isTipsShow = isTipsShow;
    }

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(String outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getPriceAdjustmentNote() {
        return priceAdjustmentNote;
    }

    public void setPriceAdjustmentNote(String priceAdjustmentNote) {
        this.priceAdjustmentNote = priceAdjustmentNote;
    }

    public String getPromotionNote() {
        return promotionNote;
    }

    public void setPromotionNote(String promotionNote) {
        this.promotionNote = promotionNote;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getStandardRemarks() {
        return standardRemarks;
    }

    public void setStandardRemarks(String standardRemarks) {
        this.standardRemarks = standardRemarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuperiorAgencyPrice() {
        return superiorAgencyPrice;
    }

    public void setSuperiorAgencyPrice(String superiorAgencyPrice) {
        this.superiorAgencyPrice = superiorAgencyPrice;
    }

    public String getSuperiorRetailPrice() {
        return superiorRetailPrice;
    }

    public void setSuperiorRetailPrice(String superiorRetailPrice) {
        this.superiorRetailPrice = superiorRetailPrice;
    }

    public String getUserAgencyPrice() {
        return userAgencyPrice;
    }

    public void setUserAgencyPrice(String userAgencyPrice) {
        this.userAgencyPrice = userAgencyPrice;
    }
}
