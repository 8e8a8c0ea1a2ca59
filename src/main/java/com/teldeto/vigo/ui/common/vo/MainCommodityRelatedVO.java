/*
 * Holds address fields (codes and names at three region levels, receiver and tel) together with
 * goodsNumber and isFocus, all strings exposed only through getters. With no setters or
 * constructor, these private fields can be filled only by reflection or deserialization, and each
 * reads null if never set.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class MainCommodityRelatedVO implements Serializable {

    private String addressId;
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String defaultAddress;
    /**
     * goodsNumber is a String, so callers must parse it before any arithmetic and handle null or
     * non-numeric text.
     */
    private String goodsNumber;
    private String isFocus;
    private String provinceCode;
    private String provinceName;
    private String receiver;
    private String tel;

    public String getAddressId() {
        return addressId;
    }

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

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTel() {
        return tel;
    }
}
