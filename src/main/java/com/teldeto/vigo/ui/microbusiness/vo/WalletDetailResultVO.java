/*
 * Wraps a list of wallet detail entries. The list starts empty, and getList hands back the live
 * list rather than a copy.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletDetailResultVO implements Serializable {

    List<WalletDetailDataVO> list = new ArrayList<>();

    public List<WalletDetailDataVO> getList() {
        return list;
    }

    public void setList(List<WalletDetailDataVO> list) {
        this.list = list;
    }
}
