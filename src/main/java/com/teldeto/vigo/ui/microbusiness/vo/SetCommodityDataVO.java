/*
 * Holds one commodity's data as strings: ids and codes, name, features, rule, weight, image URL,
 * prices for the user, the level above and the level below, status flags and notes, filled by
 * reflection or deserialization. Only belowUserCode, commodityCode and userAgencyPrice have
 * setters, so a caller can change those three in place while every other field stays as received.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class SetCommodityDataVO implements Serializable {

    /**
     * All price fields are strings, so comparing agencyPrice with superiorAgencyPrice or
     * retailPrice needs each one parsed, and a null or blank price handled first.
     */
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
    /**
     * isTipsShow and outOfStock are strings rather than booleans, so flag checks must compare text
     * and handle null.
     */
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

    public String getAgencyRelationId() {
        return agencyRelationId;
    }

    public String getBelowAgencyPrice() {
        return belowAgencyPrice;
    }

    public String getBelowCommodityStatus() {
        return belowCommodityStatus;
    }

    public String getBelowUserCode() {
        return belowUserCode;
    }

    /**
     * belowUserCode can change while belowUserName keeps its received value, so the two may
     * disagree after this call.
     */
    public void setBelowUserCode(String belowUserCode) {
        this.belowUserCode = belowUserCode;
    }

    public String getBelowUserName() {
        return belowUserName;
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

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityRule() {
        return commodityRule;
    }

    public String getCommodityWeight() {
        return commodityWeight;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getIsTipsShow() {
        return isTipsShow;
    }

    public String getMicroName() {
        return microName;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public String getPriceAdjustmentNote() {
        return priceAdjustmentNote;
    }

    public String getPromotionNote() {
        return promotionNote;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getStandardRemarks() {
        return standardRemarks;
    }

    public String getStatus() {
        return status;
    }

    public String getSuperiorAgencyPrice() {
        return superiorAgencyPrice;
    }

    public String getSuperiorRetailPrice() {
        return superiorRetailPrice;
    }

    public String getUserAgencyPrice() {
        return userAgencyPrice;
    }

    /**
     * The price is stored as given, with no numeric format check and no comparison against
     * retailPrice or superiorAgencyPrice; "abc" would be kept as is.
     */
    public void setUserAgencyPrice(String userAgencyPrice) {
        this.userAgencyPrice = userAgencyPrice;
    }
}
