/*
 * Holds a commodity's code and name as read-only strings; with no setters, only reflection can
 * fill them.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class DynamicCommodityVO implements Serializable {

    private String commodityCode;
    private String commodityName;

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }
}
