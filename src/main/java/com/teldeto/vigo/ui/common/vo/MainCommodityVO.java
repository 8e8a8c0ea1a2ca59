/*
 * Holds one commodity as Strings: id, code, name, features, image URL, status, three prices,
 * counts, city code and name, rule, weight, remarks, six image slots, a user code and name, and
 * further remarks and flags. Each field starts null, and each accessor reads or writes one field
 * with no conversion or validation.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 首页商品
 */
public class MainCommodityVO implements Serializable {

    /**
     * id and commodityCode are separate fields; nothing here keeps them consistent with each
     * other.
     */
    private String id;
    private String commodityCode;
    private String commodityName;
    private String commodityFeatures;//商品标语
    private String homeUrl;//商品图片
    private String commodityStatus;//商品状态
    /**
     * Prices are text. As Strings, "9.90" compares greater than "12.00", so parse retailPrice,
     * agencyPrice or belowAgencyPrice before comparing amounts or computing differences.
     */
    private String retailPrice;//零售价
    private String agencyPrice;//代理价
    /**
     * recommend, monthCount and totalSales are also Strings. They need parsing, with null handled,
     * before any arithmetic.
     */
    private String recommend;//点赞次数
    private String monthCount;//月销量
    /**
     * cityCode and cityName are set independently, so one may be filled while the other stays
     * null.
     */
    private String cityCode;//地区
    private String cityName;//地区
    private String commodityRule;//规格
    private String commodityWeight;//重量
    private String commodityRemarks;//商品描述
    /**
     * The six image slots are separate fields rather than a list. A caller gathering images must
     * read each one and skip nulls, and a seventh image has nowhere to go.
     */
    private String commodityImage1;//详情图片1
    private String commodityImage2;//详情图片2
    private String commodityImage3;//详情图片3
    private String commodityImage4;//详情图片4
    private String commodityImage5;//详情图片5
    private String commodityImage6;//详情图片6
    private String userCode;//用户ID
    private String userName;//用户名
    private String belowAgencyPrice;//代理商集货价
    private String totalSales;//总销量
    private String standardRemarks;
    private String promotionNote;
    /**
     * outOfStock is a String flag with no fixed values here. Compare it with equals and treat null
     * as unset.
     */
    private String outOfStock;

    /**
     * Returns the id exactly as stored, or null if setId was never called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getCommodityRemarks() {
        return commodityRemarks;
    }

    public void setCommodityRemarks(String commodityRemarks) {
        this.commodityRemarks = commodityRemarks;
    }

    /**
     * Each image getter reads only its own slot; there is no accessor by index.
     */
    public String getCommodityImage1() {
        return commodityImage1;
    }

    public void setCommodityImage1(String commodityImage1) {
        this.commodityImage1 = commodityImage1;
    }

    public String getCommodityImage2() {
        return commodityImage2;
    }

    public void setCommodityImage2(String commodityImage2) {
        this.commodityImage2 = commodityImage2;
    }

    public String getCommodityImage3() {
        return commodityImage3;
    }

    public void setCommodityImage3(String commodityImage3) {
        this.commodityImage3 = commodityImage3;
    }

    public String getCommodityImage4() {
        return commodityImage4;
    }

    public void setCommodityImage4(String commodityImage4) {
        this.commodityImage4 = commodityImage4;
    }

    public String getCommodityImage5() {
        return commodityImage5;
    }

    public void setCommodityImage5(String commodityImage5) {
        this.commodityImage5 = commodityImage5;
    }

    public String getCommodityImage6() {
        return commodityImage6;
    }

    public void setCommodityImage6(String commodityImage6) {
        this.commodityImage6 = commodityImage6;
    }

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

    public String getBelowAgencyPrice() {
        return belowAgencyPrice;
    }

    public void setBelowAgencyPrice(String belowAgencyPrice) {
        this.belowAgencyPrice = belowAgencyPrice;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    /**
     * standardRemarks and promotionNote are plain text with no length or format limits in this
     * class.
     */
    public String getStandardRemarks() {
        return standardRemarks;
    }

    public void setStandardRemarks(String standardRemarks) {
        this.standardRemarks = standardRemarks;
    }

    public String getPromotionNote() {
        return promotionNote;
    }

    public void setPromotionNote(String promotionNote) {
        this.promotionNote = promotionNote;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(String outOfStock) {
        this.outOfStock = outOfStock;
    }
}
