package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class DynamicCommodityVO implements Serializable {

    private String commodityCode;
    private String commodityName;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }
}
