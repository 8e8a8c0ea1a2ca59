package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class MicroDetailVO implements Serializable {

    private String areaName;
    private String cityName;
    private String monthlySalesOrder;
    private String provinceName;
    private String signature;
    private String totalMonthlySales;
    private String userCode;
    private String userImage;
    private String userName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
