/*
 * Holds an address broken into parts: code and name at three region levels, the detailed address,
 * a name, phones and remarks, all strings readable only through getters and filled by reflection
 * or deserialization.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class AddressResolutionVO implements Serializable {

    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String detailedAddress;
    private String name;
    /**
     * phones is a single String; any splitting into separate numbers has to happen outside this
     * class.
     */
    private String phones;
    private String provinceCode;
    private String provinceName;
    private String remarks;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getName() {
        return name;
    }

    public String getPhones() {
        return phones;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemarks() {
        return remarks;
    }
}
