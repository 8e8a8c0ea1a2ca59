/*
 * Plain serializable holder for one delivery address: receiver, phone, street address, province,
 * city and area each as a code plus a name, a default tag and an id, all stored as Strings without
 * checks.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the default one is computed from the class shape.
 * Adding or removing a field makes copies serialized before the change unreadable.
 */
public class AddressDataVO implements Serializable {

    private String address;
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    /**
     * defaultTag is a free String with no check here. Which value marks the default address is up
     * to the code that sets and reads it.
     */
    private String defaultTag;
    private String id;
    private String provinceCode;
    private String provinceName;
    private String receiver;
    private String tel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDefaultTag() {
        return defaultTag;
    }

    public void setDefaultTag(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
