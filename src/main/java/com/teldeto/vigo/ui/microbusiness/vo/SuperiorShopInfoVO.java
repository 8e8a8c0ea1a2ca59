/*
 * Holds one superior shop's user name, micro name and micro number as plain strings. The accessors
 * store and return the values unchanged, and SuperiorShopResultVO holds a list of these.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class SuperiorShopInfoVO implements Serializable {

    private String userName;
    private String microName;
    private String microNo;

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    public String getMicroNo() {
        return microNo;
    }

    public void setMicroNo(String microNo) {
        this.microNo = microNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
