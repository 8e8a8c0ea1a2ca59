/*
 * Groups supplier info entries into seven separate lists for a micro-business name result, and
 * each list starts empty. Getters return the live lists, so adding to a returned list changes this
 * object. Setters replace a list with the given reference, including null. No list is derived from
 * another, so an entry appears in several lists only if a caller puts it there.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 微商名称返回的结果；
 *
 */
public class MicroResultVO {

    /**
     * All seven fields are package-private, so classes in this package can read or replace them
     * without going through the accessors.
     */
    List<SupplierInfoVO> newMicroBiz = new ArrayList<>();
    List<SupplierInfoVO> supMicroBiz = new ArrayList<>();
    List<SupplierInfoVO> subMicroBiz = new ArrayList<>();
    List<SupplierInfoVO> newSubMicroBiz = new ArrayList<>();
    List<SupplierInfoVO> newSupMicroBiz = new ArrayList<>();
    List<SupplierInfoVO> newMicroBusiness = new ArrayList<>();
    List<SupplierInfoVO> oldMicroBusiness = new ArrayList<>();

    public List<SupplierInfoVO> getNewMicroBiz() {
        return newMicroBiz;
    }

    public void setNewMicroBiz(List<SupplierInfoVO> newMicroBiz) {
        this.newMicroBiz = newMicroBiz;
    }

    public List<SupplierInfoVO> getSupMicroBiz() {
        return supMicroBiz;
    }

    public void setSupMicroBiz(List<SupplierInfoVO> supMicroBiz) {
        this.supMicroBiz = supMicroBiz;
    }

    public List<SupplierInfoVO> getSubMicroBiz() {
        return subMicroBiz;
    }

    public void setSubMicroBiz(List<SupplierInfoVO> subMicroBiz) {
        this.subMicroBiz = subMicroBiz;
    }

    public List<SupplierInfoVO> getNewMicroBusiness() {
        return newMicroBusiness;
    }

    public void setNewMicroBusiness(List<SupplierInfoVO> newMicroBusiness) {
        this.newMicroBusiness = newMicroBusiness;
    }

    public List<SupplierInfoVO> getOldMicroBusiness() {
        return oldMicroBusiness;
    }

    public void setOldMicroBusiness(List<SupplierInfoVO> oldMicroBusiness) {
        this.oldMicroBusiness = oldMicroBusiness;
    }

    public List<SupplierInfoVO> getNewSubMicroBiz() {
        return newSubMicroBiz;
    }

    public void setNewSubMicroBiz(List<SupplierInfoVO> newSubMicroBiz) {
        this.newSubMicroBiz = newSubMicroBiz;
    }


    public List<SupplierInfoVO> getNewSupMicroBiz() {
        return newSupMicroBiz;
    }

    public void setNewSupMicroBiz(List<SupplierInfoVO> newSupMicroBiz) {
        this.newSupMicroBiz = newSupMicroBiz;
    }
}
