/*
 * Describes one commodity within an order: its identity, rule and weight, remarks, image link,
 * unit amount, count, line total and promotion text. All values are strings passed through plain
 * accessors, and OrderVO keeps a list of these as the order's commodities. Nothing here ties the
 * total to the amount and the number, so a caller that needs them consistent must parse and check
 * them.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class OrderCommodityDataVO implements Serializable {

    private String commodityCode;//商品编码
    private String commodityName;//商品名称
    private String commodityRule;//商品规格
    private String commodityWeight;//商品重量
    private String commodityRemarks;//商品备注
    /**
     * Stored independently of amount and number. For example, amount "8.00" and number "3" would
     * match a total of "24.00", but no code here computes or checks that.
     */
    private String totalPrice;//合计价格
    private String homeUrl;//图片链接
    private String amount;//单价
    private String number;//单个订单中的商品总数量
    /**
     * Both commodityRemarks and standardRemarks hold remark text. They are separate fields, so
     * setting one does not change the other.
     */
    private String standardRemarks;//商品备注
    private String promotionNote;//推广话术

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

    public String getTotalPrice() { return totalPrice; }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
}
