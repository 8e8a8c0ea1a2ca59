/*
 * Wraps a list of superior shop info entries. The list starts empty, and setList replaces it with
 * the given reference.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperiorShopResultVO implements Serializable {

    List<SuperiorShopInfoVO> list = new ArrayList<>();

    public List<SuperiorShopInfoVO> getList() {
        return list;
    }

    public void setList(List<SuperiorShopInfoVO> list) {
        this.list = list;
    }
}
