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

    public void setAgencyRelations(List<SetCommodityDataVO> agencyRelations) {
        this.agencyRelations = agencyRelations;
    }

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
