/*
 * Read-only pair of a SetCommodityDataVO list and a type string; getList returns the stored list
 * itself, or null if never set.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.List;

public class SetCommodityResultVO implements Serializable {

    private List<SetCommodityDataVO> list;
    private String type;

    public List<SetCommodityDataVO> getList() {
        return list;
    }

    public String getType() {
        return type;
    }
}
