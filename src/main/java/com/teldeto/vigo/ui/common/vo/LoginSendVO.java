/*
 * Carries the fields of a login request as strings, filled one by one through setters and never
 * read back through this class, so whatever consumes it must read the private fields by reflection
 * or Java serialization. Every field starts null and stays null unless its setter is called, so a
 * request built without setVerificationCode carries no value for it. No setter checks, trims or
 * converts its input.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class LoginSendVO implements Serializable {

    private String mobileType;
    private String modelType;
    private String openid;
    /**
     * The password is kept exactly as passed to setPassWord; nothing here hashes or encodes it.
     */
    private String passWord;
    private String sex;
    private String softwareVersion;
    private String systemVersion;
    private String type;
    private String unionid;
    private String userCode;
    private String userImage;
    private String userName;
    private String verificationCode;

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
