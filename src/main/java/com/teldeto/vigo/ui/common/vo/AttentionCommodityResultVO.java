/*
 * Wraps a list of AttentionCommodityVO items that starts empty, so getList returns a list rather
 * than null until setList stores null.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 关注商品Result
 * 
 * 
 */
public class AttentionCommodityResultVO implements Serializable {
    List<AttentionCommodityVO> list = new ArrayList<AttentionCommodityVO>();

    public List<AttentionCommodityVO> getList() {
        return list;
    }

    public void setList(List<AttentionCommodityVO> list) {
        this.list = list;
    }

}
