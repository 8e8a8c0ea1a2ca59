/*
 * Holds the top level of the commodity category tree as a list of CommodityCategoryVO. The list
 * starts empty rather than null.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类结果VO
 */

public class CommodityCategoryResultVO implements Serializable {

    private List<CommodityCategoryVO> list = new ArrayList<>();

    public List<CommodityCategoryVO> getList() {
        return list;
    }

    public void setList(List<CommodityCategoryVO> list) {
        this.list = list;
    }

}
