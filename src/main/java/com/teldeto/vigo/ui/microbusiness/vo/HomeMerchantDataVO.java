/*
 * Read-only merchant summary: microName, userCode, userName, userType and a list of
 * SetCommodityDataVO entries, filled by reflection or deserialization. getAgencyRelations returns
 * the stored list itself, so changes a caller makes to it show in this object; it is null if never
 * set.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.List;

public class HomeMerchantDataVO implements Serializable {

    private List<SetCommodityDataVO> agencyRelations;
    private String microName;
    private String userCode;
    private String userName;
    private String userType;

    public List<SetCommodityDataVO> getAgencyRelations() {
        return agencyRelations;
    }

    public String getMicroName() {
        return microName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }
}
