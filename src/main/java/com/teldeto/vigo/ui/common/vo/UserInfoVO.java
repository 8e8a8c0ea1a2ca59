/*
 * User profile as strings: identity and contact fields are read-only, while userImage, userName
 * and userType have setters so those three can be updated in place after the object is filled by
 * reflection or deserialization. Every other field keeps its received value, since this class
 * offers no other way to change it.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class UserInfoVO implements Serializable {

    private String openid;
    private String passWord;
    private String sex;
    private String tel;
    private String userCode;
    private String userImage;
    private String userLevel;
    private String userName;
    private String userType;
    private String wxNickName;

    public String getOpenid() {
        return openid;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserLevel() {
        return userLevel;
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

    public String getWxNickName() {
        return wxNickName;
    }
}
