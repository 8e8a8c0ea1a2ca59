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

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBelowUserCode() {
        return belowUserCode;
    }

    public void setBelowUserCode(String belowUserCode) {
        this.belowUserCode = belowUserCode;
    }

    public String getBelowUserName() {
        return belowUserName;
    }

    public void setBelowUserName(String belowUserName) {
        this.belowUserName = belowUserName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
