package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class SupplierInfoVO implements Serializable {

    private String areaName;
    private String cityName;
    private String invitationMessage;
    private String microHeadUrl;
    private String microName;
    private String monthlySalesOrder;
    private String operateName;
    private String operateType;
    private String phoneNumber;
    private String provinceName;
    private String status;
    private String totalMonthlySales;
    private String type;
    private String userCode;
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

    public String getInvitationMessage() {
        return invitationMessage;
    }

    public void setInvitationMessage(String invitationMessage) {
        this.invitationMessage = invitationMessage;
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

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
