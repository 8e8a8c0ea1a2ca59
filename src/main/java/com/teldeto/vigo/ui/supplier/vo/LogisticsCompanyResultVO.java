/*
 * Result carrying a list of LogisticsCompanyVO entries plus an expressAgreementMethod string. The
 * list starts empty, while the string is null until it is set.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司结果VO
 */
public class LogisticsCompanyResultVO implements Serializable {
    /**
     * Kept as text; this class checks no set of allowed values.
     */
    private String expressAgreementMethod;
    private List<LogisticsCompanyVO> list = new ArrayList<>();

    public String getExpressAgreementMethod() {
        return expressAgreementMethod;
    }

    public void setExpressAgreementMethod(String expressAgreementMethod) {
        this.expressAgreementMethod = expressAgreementMethod;
    }

    public List<LogisticsCompanyVO> getList() {
        return list;
    }

    public void setList(List<LogisticsCompanyVO> list) {
        this.list = list;
    }
}
