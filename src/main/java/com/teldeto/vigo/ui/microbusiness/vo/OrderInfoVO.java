/*
 * Read-only view of one order: number and times, receiver and supplier details, payment and
 * express fields, refund and denial fields, tracking data and status, all strings filled by
 * reflection or deserialization. selected is the only field with a setter, so a caller can flag or
 * unflag an order in place, for example inside a list, without touching the order data. Status,
 * refund and payment values are plain strings and are never checked against a fixed set here.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class OrderInfoVO implements Serializable {

    private String areaName;
    private String cityName;
    private String companyCode;
    private String companyName;
    private String createId;
    /**
     * Denial and refund fields are independent strings; nothing ties refundType, refundStatus or
     * denialReason to status.
     */
    private String denialReason;
    private String expressAgreementMethod;
    private String orderNo;
    private String orderTime;
    private String paymentMethod;
    private String paymentTime;
    private String printMark;
    /**
     * Only province, city and area names are carried, without the matching codes.
     */
    private String provinceName;
    private String receiverAddress;
    private String receiverName;
    private String receiverRemarks;
    private String receiverTel;
    private String refundRemarks;
    private String refundStatus;
    private String refundType;
    /**
     * selected stays null until set or received, so code that treats it as a flag must decide how
     * null compares with the values it sets.
     */
    private String selected;
    private String status;
    private String supplierName;
    private String supplierTel;
    /**
     * timeRemainingDefray is text; a countdown must parse it first and handle null or empty
     * values.
     */
    private String timeRemainingDefray;
    private String trackingNumber;

    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public String getExpressAgreementMethod() {
        return expressAgreementMethod;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPrintMark() {
        return printMark;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverRemarks() {
        return receiverRemarks;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getRefundRemarks() {
        return refundRemarks;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierTel() {
        return supplierTel;
    }

    public String getTimeRemainingDefray() {
        return timeRemainingDefray;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
