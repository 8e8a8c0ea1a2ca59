/*
 * Holds four join-permission settings between micro businesses, suppliers, superiors and
 * subordinates, each a string with a plain getter and setter. The class does not interpret the
 * values, so whatever flag text the producer sends is stored and returned as given. An unset
 * setting reads as null.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class PrivacySettingVO implements Serializable {
    private String microBusinessAddSupplier;//商家加盟供应商
    private String supplierAddsMicroBusiness;//供应商加盟微商
    private String superiorPlusSubordinate;//上级加盟下级
    /**
     * The getters and setters are declared in a different order from the fields, but each one
     * still reads and writes only its own field.
     */
    private String subordinatePlusLevel;//下级加盟上级

    public String getSupplierAddsMicroBusiness() {
        return supplierAddsMicroBusiness;
    }

    public void setSupplierAddsMicroBusiness(String supplierAddsMicroBusiness) {
        this.supplierAddsMicroBusiness = supplierAddsMicroBusiness;
    }

    public String getSubordinatePlusLevel() {
        return subordinatePlusLevel;
    }

    public void setSubordinatePlusLevel(String subordinatePlusLevel) {
        this.subordinatePlusLevel = subordinatePlusLevel;
    }

    public String getSuperiorPlusSubordinate() {
        return superiorPlusSubordinate;
    }

    public void setSuperiorPlusSubordinate(String superiorPlusSubordinate) {
        this.superiorPlusSubordinate = superiorPlusSubordinate;
    }

    public String getMicroBusinessAddSupplier() {
        return microBusinessAddSupplier;
    }

    public void setMicroBusinessAddSupplier(String microBusinessAddSupplier) {
        this.microBusinessAddSupplier = microBusinessAddSupplier;
    }
}
