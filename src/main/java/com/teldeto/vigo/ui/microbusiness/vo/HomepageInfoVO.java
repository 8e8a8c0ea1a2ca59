package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class HomepageInfoVO implements Serializable {

    private String address;
    private String areaName;
    private String cityName;
    private String microHeadUrl;
    private String microName;
    private String microNo;
    private String monthlySalesOrder;
    private String operateType;
    private String phoneNumber;
    private String provinceName;
    private String signature;
    private String totalMonthlySales;
    private String userCode;
    private String userImage;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getMicroNo() {
        return microNo;
    }

    public void setMicroNo(String microNo) {
        this.microNo = microNo;
    }

    public String getMonthlySalesOrder() {
        return monthlySalesOrder;
    }

    public void setMonthlySalesOrder(String monthlySalesOrder) {
        this.monthlySalesOrder = monthlySalesOrder;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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
