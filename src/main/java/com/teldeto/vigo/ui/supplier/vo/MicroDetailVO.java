/*
 * Holds a user's profile for display: names of places, user details, and monthly sales figures.
 * Every field is a read-only string with no setter, so the sales figures arrive as text and must
 * be parsed before any arithmetic.
 */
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

    public String getCityName() {
        return cityName;
    }

    public String getMonthlySalesOrder() {
        return monthlySalesOrder;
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
