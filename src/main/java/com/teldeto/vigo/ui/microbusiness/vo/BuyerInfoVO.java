/*
 * Read-only receiver details: code and name at three region levels plus receiver name, tel,
 * address and remarks, all strings filled by reflection or deserialization. These ten fields match
 * the receiver and region fields of BuyDataVO and ReceiverInfoVO, so each value read here can be
 * passed to the same-named setter there.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class BuyerInfoVO implements Serializable {

    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    private String receiverAddress;
    private String receiverName;
    private String receiverRemarks;
    private String receiverTel;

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

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverRemarks() {
        return receiverRemarks;
    }

    public String getReceiverTel() {
        return receiverTel;
    }
}
