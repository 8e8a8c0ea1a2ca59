package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.List;

public class OrderManageResultVO implements Serializable {

    private List<OrderVO> list;

    public List<OrderVO> getList() {
        return list;
    }

    public void setList(List<OrderVO> list) {
        this.list = list;
    }
}
