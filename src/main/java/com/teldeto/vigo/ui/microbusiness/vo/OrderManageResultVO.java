/*
 * Read-only wrapper around a list of OrderVO, filled by reflection or deserialization; getList
 * returns the stored list itself, or null if never set.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.List;

public class OrderManageResultVO implements Serializable {

    private List<OrderVO> list;

    public List<OrderVO> getList() {
        return list;
    }
}
