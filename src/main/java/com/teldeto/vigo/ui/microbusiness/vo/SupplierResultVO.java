/*
 * Splits a multi-supplier result into a list of new suppliers and a list of old ones, both
 * starting empty. Each setter replaces its list by reference, and nothing here stops an entry from
 * appearing in both lists.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 多家供应商返回的结果；
 */
public class SupplierResultVO implements Serializable {
    List<SupplierInfoVO> newVendors = new ArrayList<>();//新供应商
    List<SupplierInfoVO> oldVendors = new ArrayList<>();//老供应商

    public List<SupplierInfoVO> getNewVendors() {
        return newVendors;
    }

    public void setNewVendors(List<SupplierInfoVO> newVendors) {
        this.newVendors = newVendors;
    }

    public List<SupplierInfoVO> getOldVendors() {
        return oldVendors;
    }

    public void setOldVendors(List<SupplierInfoVO> oldVendors) {
        this.oldVendors = oldVendors;
    }
}
