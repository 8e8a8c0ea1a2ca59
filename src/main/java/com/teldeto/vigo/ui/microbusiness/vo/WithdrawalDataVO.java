/*
 * Collects the details a withdrawal request carries: identity and real name, bank account and
 * branch with its province and city, phone number and verification code. It also holds the WeChat
 * account details used when the withdrawal goes to WeChat. Every field is a string with a plain
 * getter and setter, so no format, length or consistency check happens here, and unset fields read
 * as null. Callers decide which group of fields matters for a given request.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class WithdrawalDataVO implements Serializable {

    private String idCard;//身份证号码
    private String bankName;//开户银行
    private String accountName;//开户账户
    private String bankCardNumber;//银行卡号
    private String bankSubcategory;//开户支行
    private String actualName;//客户实名
    /**
     * Stored as entered, and this object does not compare it with any issued code.
     */
    private String verificationCode;//验证码
    /**
     * Held as text rather than a boolean, so callers test it by string comparison. Nothing here
     * clears the bank fields when WeChat withdrawal is chosen, or the WeChat fields when bank
     * withdrawal is chosen.
     */
    private String isWxBank;//是否提现微信
    /**
     * A second text flag beside isWxBank. The two are independent, and neither is derived from the
     * other here.
     */
    private String isWxChange;//是否变动提现微信
    private String messageType;//消息类型
    /**
     * Each province and city has both a code and a name. They are set separately, so nothing keeps
     * a name matching its code.
     */
    private String bankProvinceCode;//开户省份编码
    private String bankProvinceName;//开户省份名称
    private String bankCityCode;//开户城市编码
    private String bankCityName;//开户城市名称
    private String phoneNumber;//手机号码
    /**
     * wxNickName belongs to an openid, while withdrawWxName and withdrawWxOpenid describe the
     * withdrawal account. The two groups are separate fields and may differ.
     */
    private String wxNickName;//openid所对应的微信昵称
    private String withdrawWxName;//提现的微信账号名称
    private String withdrawWxOpenid;//提现微信账号openid

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankSubcategory() {
        return bankSubcategory;
    }

    public void setBankSubcategory(String bankSubcategory) {
        this.bankSubcategory = bankSubcategory;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getIsWxBank() {
        return isWxBank;
    }

    public void setIsWxBank(String isWxBank) {
        this.isWxBank = isWxBank;
    }

    public String getIsWxChange() {
        return isWxChange;
    }

    public void setIsWxChange(String isWxChange) {
        this.isWxChange = isWxChange;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWithdrawWxName() {
        return withdrawWxName;
    }

    public void setWithdrawWxName(String withdrawWxName) {
        this.withdrawWxName = withdrawWxName;
    }

    public String getWithdrawWxOpenid() {
        return withdrawWxOpenid;
    }

    public void setWithdrawWxOpenid(String withdrawWxOpenid) {
        this.withdrawWxOpenid = withdrawWxOpenid;
    }
}
