/*
 * Carries one line of a purchase: the seller, the commodity, its retail price and its quantity.
 * Each value is text that moves through plain getters and setters. Nothing here parses or checks
 * the values, so a caller that computes with price or count must convert the strings itself and
 * handle null or non-numeric input.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class BuyCommodityDataVO implements Serializable {

    private String sellerUserCode;//卖家编码
    private String sellerUserName;//卖家名称
    private String commodityCode;//商品编码
    private String commodityName;//商品名称
    private String retailPrice;//零售价
    /**
     * Quantity is text like the price. A caller totalling the line must parse both; for example,
     * count "3" and retailPrice "12.50" give 37.50.
     */
    private String count;//数量

    public String getSellerUserCode() {
        return sellerUserCode;
    }

    public void setSellerUserCode(String sellerUserCode) {
        this.sellerUserCode = sellerUserCode;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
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
}
