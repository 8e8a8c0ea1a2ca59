/*
 * Setter-only holder for an orderNo together with receiver name, tel, address, remarks and code
 * and name at three region levels. Values cannot be read back through this class and leave it only
 * by reflection or serialization. Each code should be set with its matching name, since nothing
 * here checks or derives one from the other.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class ReceiverInfoVO implements Serializable {

    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String orderNo;
    private String provinceCode;
    private String provinceName;
    private String receiverAddress;
    private String receiverName;
    private String receiverRemarks;
    private String receiverTel;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * orderNo is the one field here that BuyerInfoVO lacks, so copying from a BuyerInfoVO still
     * leaves it to be set separately.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverRemarks(String receiverRemarks) {
        this.receiverRemarks = receiverRemarks;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }
}
