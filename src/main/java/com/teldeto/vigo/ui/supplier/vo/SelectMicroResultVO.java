/*
 * Serializable wrapper for a list of MicroDetailVO entries. The list is initialized to an empty
 * ArrayList, so getList is non-null by default.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMicroResultVO implements Serializable {
    List<MicroDetailVO> list = new ArrayList<>();

    public List<MicroDetailVO> getList() {
        return list;
    }

    public void setList(List<MicroDetailVO> list) {
        this.list = list;
    }
}
