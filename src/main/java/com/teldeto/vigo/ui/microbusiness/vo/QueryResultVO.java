/*
 * Returns a list of query entries together with a grand total and an income total, all set by
 * callers.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryResultVO implements Serializable {

    List<QueryDataVO> list = new ArrayList<>();
    /**
     * The totals are stored as given, not summed from the list. They match the entries only if the
     * producer sets them from the same entries.
     */
    private String sumTotalPrice; //总计
    private String sumIncome; //利益计

    public List<QueryDataVO> getList() {
        return list;
    }

    public void setList(List<QueryDataVO> list) {
        this.list = list;
    }

    public String getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(String sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public void setSumIncome(String sumIncome) {
        this.sumIncome = sumIncome;
    }
}
