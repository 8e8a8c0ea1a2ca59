/*
 * Serializable wrapper for a list of DynamicDataVO items. The list is initialized empty, so it can
 * be iterated before setList is called.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicResultVO implements Serializable {
    List<DynamicDataVO> list = new ArrayList<>();

    public List<DynamicDataVO> getList() {
        return list;
    }

    public void setList(List<DynamicDataVO> list) {
        this.list = list;
    }
}
