/*
 * Serializable wrapper for a list of DynamicCommodityVO items. The list starts empty rather than
 * null.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicCommodityListVO implements Serializable {
    List<DynamicCommodityVO> list = new ArrayList<>();

    public List<DynamicCommodityVO> getList() {
        return list;
    }

    public void setList(List<DynamicCommodityVO> list) {
        this.list = list;
    }
}
