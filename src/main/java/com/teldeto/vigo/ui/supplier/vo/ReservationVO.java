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

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<OrderNoVO> getList() {
        return list;
    }

    public void setList(List<OrderNoVO> list) {
        this.list = list;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
