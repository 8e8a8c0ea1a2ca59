/*
 * Holds one agent entry as strings: a price, city and area names, and the code and name of a user
 * below. Only isCheck has a setter, so it is the single value callers can change after the object
 * is filled.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class AgentInfoVO implements Serializable {

    private String agencyPrice;
    private String areaName;
    private String belowUserCode;
    private String belowUserName;
    private String cityName;
    private String isCheck;

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBelowUserCode() {
        return belowUserCode;
    }

    public String getBelowUserName() {
        return belowUserName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getIsCheck() {
        return isCheck;
    }

    /**
     * Stores any string, null included, without checking it.
     */
    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
