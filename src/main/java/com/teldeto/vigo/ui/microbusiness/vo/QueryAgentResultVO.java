/*
 * Wraps a list of agent query entries that starts empty. getList returns the live list, and
 * setList replaces it with the given reference, including null.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryAgentResultVO implements Serializable {

    List<QueryAgentVO> list = new ArrayList<>();

    public List<QueryAgentVO> getList() {
        return list;
    }

    public void setList(List<QueryAgentVO> list) {
        this.list = list;
    }
}
