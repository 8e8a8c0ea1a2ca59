/*
 * Middle level of the category tree: it sits in CommodityCategoryVO's list, holds
 * CommodityInferiorTypeVO leaves, and carries a group code and name.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.util.List;

public class CommodityMediumTypeVO {
    private String commoditySmallGroupCode;
    private String commoditySmallGroupName;
    /**
     * Not initialized, so getList returns null until it is set. Code walking the tree has to
     * handle both a null and an empty list here.
     */
    private List<CommodityInferiorTypeVO> list;

    public String getCommoditySmallGroupCode() {
        return commoditySmallGroupCode;
    }

    public void setCommoditySmallGroupCode(String commoditySmallGroupCode) {
        this.commoditySmallGroupCode = commoditySmallGroupCode;
    }

    public String getCommoditySmallGroupName() {
        return commoditySmallGroupName;
    }

    public void setCommoditySmallGroupName(String commoditySmallGroupName) {
        this.commoditySmallGroupName = commoditySmallGroupName;
    }

    public List<CommodityInferiorTypeVO> getList() {
        return list;
    }

    public void setList(List<CommodityInferiorTypeVO> list) {
        this.list = list;
    }


}
