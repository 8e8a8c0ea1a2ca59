/*
 * Serializable wrapper for a list of AgentInfoVO entries. The list starts empty and is null only
 * after setList(null).
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectAgentResultVO implements Serializable {
    List<AgentInfoVO> list = new ArrayList<>();

    public List<AgentInfoVO> getList() {
        return list;
    }

    public void setList(List<AgentInfoVO> list) {
        this.list = list;
    }
}
