/*
 * Describes one commodity as shown in a home page listing: its identity, description, weight and
 * image, sales totals, retail and agency prices, a lower-level user's code and agency price,
 * remarks, promotion text and a stock flag. Every field is a string passed through plain getters
 * and setters, with no validation, defaults or conversion, so each field of a new instance is
 * null. Callers that compare prices or sales, or test the stock flag, must parse the text
 * themselves.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class HomepageCommodityDetailVO implements Serializable {
    private String commodityCode;//商品编号
    private String commodityName;//商品名称
    private String commodityFeatures;//商品特色
    private String commodityRule;//商品单位
    private String commodityWeight;//商品重量
    private String homeUrl;//图片链接
    private String totalSales;//总销量
    /**
     * Read together with belowAgencyPrice. This class does not keep the two consistent, so setting
     * one leaves the other unchanged.
     */
    private String belowUserCode;//下级用户编码
    private String belowAgencyPrice;//下级代理价
    /**
     * Retail and agency prices are independent strings, and no ordering between them is enforced.
     * A difference such as "20" minus "15" = 5 must be computed by callers after parsing.
     */
    private String retailPrice;//零售价
    private String agencyPrice;//代理价
    private String standardRemarks;//商品备注
    private String promotionNote;//推广话术
    /**
     * Held as text rather than a boolean, so whatever marker the producer uses passes through
     * unchanged and callers must compare strings.
     */
    private String outOfStock;//是否库存不足
    private String myTotalSales;//我的总销量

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

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getBelowUserCode() {
        return belowUserCode;
    }

    public void setBelowUserCode(String belowUserCode) {
        this.belowUserCode = belowUserCode;
    }

    public String getBelowAgencyPrice() {
        return belowAgencyPrice;
    }

    public void setBelowAgencyPrice(String belowAgencyPrice) {
        this.belowAgencyPrice = belowAgencyPrice;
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

    public String getMyTotalSales() {
        return myTotalSales;
    }

    public void setMyTotalSales(String myTotalSales) {
        this.myTotalSales = myTotalSales;
    }
}
