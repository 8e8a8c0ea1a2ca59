/*
 * Top level of a three-level category tree: each entry holds CommodityMediumTypeVO groups, which
 * in turn hold CommodityInferiorTypeVO entries.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */

public class CommodityCategoryVO implements Serializable {
    private String commodityBigCode;//分类编号
    private String commodityBigName;//分类名称
    /**
     * Unlike the result wrappers, this list is not initialized. getList returns null until setList
     * is called, so check before iterating.
     */
    private List<CommodityMediumTypeVO> list;//下级

    public String getCommodityBigCode() {
        return commodityBigCode;
    }

    public void setCommodityBigCode(String commodityBigCode) {
        this.commodityBigCode = commodityBigCode;
    }

    public String getCommodityBigName() {
        return commodityBigName;
    }

    public void setCommodityBigName(String commodityBigName) {
        this.commodityBigName = commodityBigName;
    }

    public List<CommodityMediumTypeVO> getList() {
        return list;
    }

    public void setList(List<CommodityMediumTypeVO> list) {
        this.list = list;
    }
}
