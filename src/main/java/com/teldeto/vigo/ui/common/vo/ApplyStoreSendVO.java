/*
 * Serializable holder of String values for a store profile: personal and identity details, ID card
 * image URLs, region codes and names, and several account and messaging flags. It has no logic and
 * stores values as given. Some fields have only a getter and some only a setter, and that decides
 * how each one can be filled or read.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class ApplyStoreSendVO implements Serializable {

    private String actualName;
    private String address;
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String connectionMethod;
    private String exportPrint;
    private String expressAgreementMethod;
    private String idCard;
    /**
     * Only the URLs of the ID card images are held, not the image data.
     */
    private String idCardFrontUrl;
    private String idCardRevUrl;
    private String invitationCode;
    /**
     * The is-prefixed fields hold flags as Strings, not booleans, so callers compare text.
     */
    private String isRealName;
    private String isRealNameOk;
    private String isWxBank;
    private String isWxChange;
    private String messageType;
    private String microHeadUrl;
    private String microName;
    private String microNo;
    private String microType;
    private String operateName;
    private String phoneNumber;
    private String provinceCode;
    private String provinceName;
    private String sex;
    private String signature;
    private String updateType;
    private String urlHead;
    private String userName;
    private String verificationCode;

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * connectionMethod, exportPrint and expressAgreementMethod have getters but no setters here.
     * They stay null unless something writes the field directly, for example Java deserialization.
     */
    public String getConnectionMethod() {
        return connectionMethod;
    }

    public String getExportPrint() {
        return exportPrint;
    }

    public String getExpressAgreementMethod() {
        return expressAgreementMethod;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardRevUrl() {
        return idCardRevUrl;
    }

    public void setIdCardRevUrl(String idCardRevUrl) {
        this.idCardRevUrl = idCardRevUrl;
    }

    /**
     * The same holds for invitationCode and the four is-flags below: they can be read, but not
     * set, through this class.
     */
    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getIsRealNameOk() {
        return isRealNameOk;
    }

    public String getIsWxBank() {
        return isWxBank;
    }

    public String getIsWxChange() {
        return isWxChange;
    }

    /**
     * messageType has a setter but no getter, so once set it is read only by code that reads
     * fields directly, such as Java serialization.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMicroHeadUrl() {
        return microHeadUrl;
    }

    public void setMicroHeadUrl(String microHeadUrl) {
        this.microHeadUrl = microHeadUrl;
    }

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    /**
     * microNo can only be read, unlike microName and microType beside it.
     */
    public String getMicroNo() {
        return microNo;
    }

    public String getMicroType() {
        return microType;
    }

    public void setMicroType(String microType) {
        this.microType = microType;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is a free String, and no set of allowed values is enforced here.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * updateType can only be written in this class, like messageType.
     */
    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    /**
     * urlHead and userName can only be read here, and verificationCode below can only be written.
     */
    public String getUrlHead() {
        return urlHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
