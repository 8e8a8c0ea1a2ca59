/*
 * Holds one logistics company's code and name as plain mutable strings, with no checks, so null or
 * empty values pass through unchanged.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class LogisticsCompanyVO implements Serializable {

    private String companyCode;
    private String companyName;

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
}
