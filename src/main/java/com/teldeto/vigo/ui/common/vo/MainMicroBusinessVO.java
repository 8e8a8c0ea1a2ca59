package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class MainMicroBusinessVO implements Serializable {

    private String cityName;
    private String distance;
    private String microHeadUrl;
    private String microName;
    private String monthlySalesOrder;
    private String provinceName;
    private String signature;
    private String totalMonthlySales;
    private String type;
    private String userCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMicroHeadUrl() {
        return microHeadUrl;
    }

    public void setMicroHeadUrl(String microHeadUrl) {
        this.microHeadUrl = microHeadUrl;
    }

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    public String getMonthlySalesOrder() {
        return monthlySalesOrder;
    }

    public void setMonthlySalesOrder(String monthlySalesOrder) {
        this.monthlySalesOrder = monthlySalesOrder;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTotalMonthlySales() {
        return totalMonthlySales;
    }

    public void setTotalMonthlySales(String totalMonthlySales) {
        this.totalMonthlySales = totalMonthlySales;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
