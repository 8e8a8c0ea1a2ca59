/*
 * Serializable holder for one courier company setup: company code and name, customer account and
 * month code, send site and staff, printer and printer-box details, a default-print flag and a
 * list of OrderNoVO items.
 */
package com.teldeto.vigo.ui.common.vo;

import com.teldeto.vigo.ui.supplier.vo.OrderNoVO;
import java.io.Serializable;
import java.util.List;

public class CourierCompanyVO implements Serializable {

    private String companyCode;
    private String companyName;
    private String connectionMethod;
    private String customerName;
    private String customerPwd;
    /**
     * defaultPrintFlag is a String, not a boolean, and its values are whatever callers agree on.
     */
    private String defaultPrintFlag;
    /**
     * Serializing this object also serializes the list, so the List implementation and every
     * OrderNoVO in it must be Serializable or writing fails.
     */
    private List<OrderNoVO> list;
    private String logisticCode;
    private String monthCode;
    private String printerBoxCode;
    private String printerBoxName;
    private String printerName;
    private String sendSite;
    private String sendStaff;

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

    /**
     * connectionMethod, list, printerBoxCode and printerBoxName have setters but no getters here.
     * They can be read back only through the fields directly, for example by serialization.
     */
    public void setConnectionMethod(String connectionMethod) {
        this.connectionMethod = connectionMethod;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPwd() {
        return customerPwd;
    }

    public void setCustomerPwd(String customerPwd) {
        this.customerPwd = customerPwd;
    }

    public String getDefaultPrintFlag() {
        return defaultPrintFlag;
    }

    public void setDefaultPrintFlag(String defaultPrintFlag) {
        this.defaultPrintFlag = defaultPrintFlag;
    }

    /**
     * The list reference is kept as passed, so later changes to the caller's list show in this
     * object.
     */
    public void setList(List<OrderNoVO> list) {
        this.list = list;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getMonthCode() {
        return monthCode;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }

    public void setPrinterBoxCode(String printerBoxCode) {
        this.printerBoxCode = printerBoxCode;
    }

    public void setPrinterBoxName(String printerBoxName) {
        this.printerBoxName = printerBoxName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getSendSite() {
        return sendSite;
    }

    public void setSendSite(String sendSite) {
        this.sendSite = sendSite;
    }

    public String getSendStaff() {
        return sendStaff;
    }

    public void setSendStaff(String sendStaff) {
        this.sendStaff = sendStaff;
    }
}
