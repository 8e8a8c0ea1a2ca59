/*
 * Collects the fields of one reservation: company code and name, start and end dates as strings,
 * an order number and a list of OrderNoVO pairs. There are only setters, and the dates are neither
 * parsed nor compared.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.List;

public class ReservationVO implements Serializable {

    private String companyCode;
    private String companyName;
    private String endDate;
    private List<OrderNoVO> list;
    private String orderNo;
    private String startDate;

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public void setList(List<OrderNoVO> list) {
        this.list = list;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
