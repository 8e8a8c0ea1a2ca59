/*
 * Read-only row of query results: order number and time, commodity, number, amount, income, total
 * price, buyer, seller, source and receiver names, tracking number and status, all strings filled
 * by reflection or deserialization.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class QueryDataVO implements Serializable {

    /**
     * amount, income, number and sumTotalPrice are strings; totalling across rows needs each value
     * parsed, with null or non-numeric entries handled before adding.
     */
    private String amount;
    private String buyerUserName;
    private String commodityName;
    private String income;
    private String number;
    private String orderNo;
    private String orderTime;
    private String receiverName;
    private String sellerUserName;
    private String sourceUserName;
    private String status;
    private String sumTotalPrice;
    private String trackingNumber;

    public String getAmount() {
        return amount;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getIncome() {
        return income;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public String getStatus() {
        return status;
    }

    public String getSumTotalPrice() {
        return sumTotalPrice;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
