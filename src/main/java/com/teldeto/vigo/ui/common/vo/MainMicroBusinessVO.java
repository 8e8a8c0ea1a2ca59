/*
 * Holds one entry's name, head image URL, province and city names, signature, sales figures,
 * distance and userCode as strings filled by reflection or deserialization. type is the only field
 * with a setter, so a caller can retag an entry in place while every other field stays as
 * received.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class MainMicroBusinessVO implements Serializable {

    private String cityName;
    /**
     * distance is text, not a number; sorting or comparing entries by it needs each value parsed
     * first.
     */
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

    public String getDistance() {
        return distance;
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

    public String getProvinceName() {
        return provinceName;
    }

    public String getSignature() {
        return signature;
    }

    public String getTotalMonthlySales() {
        return totalMonthlySales;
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
}
