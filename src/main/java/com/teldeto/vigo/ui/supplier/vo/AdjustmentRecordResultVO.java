/*
 * Holds a list of AdjustmentRecordVO entries. The list starts empty, so getList returns null only
 * after setList(null).
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 调价记录返回VO
 */

public class AdjustmentRecordResultVO implements Serializable {

    List<AdjustmentRecordVO> list = new ArrayList<>();

    public List<AdjustmentRecordVO> getList() {
        return list;
    }

    public void setList(List<AdjustmentRecordVO> list) {
        this.list = list;
    }
}
