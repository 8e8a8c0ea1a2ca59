/*
 * Read-only homepage data: user and display names, head and user images, microNo, signature,
 * phone, address with province, city and area names, operateType and monthly sales figures, all
 * strings filled by reflection or deserialization.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class HomepageInfoVO implements Serializable {

    /**
     * Only region names are carried here, with no province, city or area codes, so this object
     * alone cannot fill the code setters of BuyDataVO or ReceiverInfoVO.
     */
    private String address;
    private String areaName;
    private String cityName;
    private String microHeadUrl;
    private String microName;
    private String microNo;
    /**
     * monthlySalesOrder and totalMonthlySales are strings; callers must parse them before summing
     * or formatting and handle null.
     */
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

    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMicroHeadUrl() {
        return microHeadUrl;
    }

    public String getMicroName() {
        return microName;
    }

    public String getMicroNo() {
        return microNo;
    }

    public String getMonthlySalesOrder() {
        return monthlySalesOrder;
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

    public String getSignature() {
        return signature;
    }

    public String getTotalMonthlySales() {
        return totalMonthlySales;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }
}
