/*
 * Leaf of the category tree, reached through CommodityMediumTypeVO.getList(). It holds a
 * small-category code, name and image value as plain strings with direct getters and setters.
 */
package com.teldeto.vigo.ui.supplier.vo;

public class CommodityInferiorTypeVO {
    private String commoditySmallCode;
    private String commoditySmallName;
    /**
     * Stored as given; nothing here checks whether it is a usable image reference.
     */
    private String commoditySmallImg;

    public String getCommoditySmallCode() {
        return commoditySmallCode;
    }

    public void setCommoditySmallCode(String commoditySmallCode) {
        this.commoditySmallCode = commoditySmallCode;
    }

    public String getCommoditySmallName() {
        return commoditySmallName;
    }

    public void setCommoditySmallName(String commoditySmallName) {
        this.commoditySmallName = commoditySmallName;
    }

    public String getCommoditySmallImg() { return commoditySmallImg; }

    public void setCommoditySmallImg(String commoditySmallImg) { this.commoditySmallImg = commoditySmallImg; }

}
