/*
 * Read-only supplier profile: user code and name, display name and head image URL, phone,
 * province, city and area names, operate type and name, invitation message, status, type and
 * monthly sales figures, all strings filled by reflection or deserialization.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class SupplierInfoVO implements Serializable {

    private String areaName;
    private String cityName;
    private String invitationMessage;
    private String microHeadUrl;
    private String microName;
    /**
     * The sales figures are strings; sorting suppliers by them needs parsing, since text order
     * puts "100" before "20".
     */
    private String monthlySalesOrder;
    private String operateName;
    private String operateType;
    private String phoneNumber;
    private String provinceName;
    /**
     * status and type are plain strings; nothing here limits them to a fixed set of values.
     */
    private String status;
    private String totalMonthlySales;
    private String type;
    private String userCode;
    private String userName;

    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getInvitationMessage() {
        return invitationMessage;
    }

    public String getMicroHeadUrl() {
        return microHeadUrl;
    }

    public String getMicroName() {
        return microName;
    }

    public String getMonthlySalesOrder() {
        return monthlySalesOrder;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalMonthlySales() {
        return totalMonthlySales;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }
}
