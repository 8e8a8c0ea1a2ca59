/*
 * Gathers, through setters only, the receiver's name, tel, address and remarks, code and name at
 * three region levels, supplier name and tel, an attribute string and a list of BuyCommodityDataVO
 * entries. None of it can be read back through this class. Nothing checks that each code matches
 * its name or that the list is non-empty, so the caller must keep them consistent.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.List;

public class BuyDataVO implements Serializable {

    private String areaCode;
    private String areaName;
    private String attribute;
    private String cityCode;
    private String cityName;
    private List<BuyCommodityDataVO> commodityList;
    private String provinceCode;
    private String provinceName;
    private String receiverAddress;
    private String receiverName;
    private String receiverRemarks;
    private String receiverTel;
    private String supplierName;
    private String supplierTel;

    /**
     * Each region code setter has a matching name setter; calling only one leaves the other null
     * or holding a value from an earlier call.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The list reference is stored as given, not copied, so adding to or clearing the caller's
     * list afterwards changes what this object carries; passing null leaves commodityList null.
     */
    public void setCommodityList(List<BuyCommodityDataVO> commodityList) {
        this.commodityList = commodityList;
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

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierTel(String supplierTel) {
        this.supplierTel = supplierTel;
    }
}
