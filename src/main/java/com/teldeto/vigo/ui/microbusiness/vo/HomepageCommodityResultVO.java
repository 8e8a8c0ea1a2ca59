/*
 * Wraps a list of home page commodity details. The list starts empty, and setList stores the given
 * reference as it is, including null.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomepageCommodityResultVO implements Serializable {

    List<HomepageCommodityDetailVO> list = new ArrayList<>();

    public List<HomepageCommodityDetailVO> getList() {
        return list;
    }

    public void setList(List<HomepageCommodityDetailVO> list) {
        this.list = list;
    }
}
