/*
 * Holds one account's name, image, type and level together with a set of per-category counts, all
 * as Strings. Plain getters and setters store and return each value unchanged.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 账户信息
 * 
 * 
 */
public class AccountVO implements Serializable {

    private String userName;
    private String userImage;
    private String userType;
    /**
     * The counts are text, not numbers. A caller doing arithmetic must parse them and handle null
     * or non-numeric values, and comparing the Strings directly orders by characters, so "9" sorts
     * after "10".
     */
    private String unpaidCount;//待支付订单数量
    private String undeliverCount;//待发货订单数量
    private String unsignedCount;//待签收订单数量
    private String unreviewCount;//待评价订单数量
    private String aftersaleCount;//售后订单数量

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * userType and userLevel are free text; no values are checked or restricted here.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(String unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public String getUndeliverCount() {
        return undeliverCount;
    }

    public void setUndeliverCount(String undeliverCount) {
        this.undeliverCount = undeliverCount;
    }

    public String getUnsignedCount() {
        return unsignedCount;
    }

    public void setUnsignedCount(String unsignedCount) {
        this.unsignedCount = unsignedCount;
    }

    public String getUnreviewCount() {
        return unreviewCount;
    }

    public void setUnreviewCount(String unreviewCount) {
        this.unreviewCount = unreviewCount;
    }

    public String getAftersaleCount() {
        return aftersaleCount;
    }

    public void setAftersaleCount(String aftersaleCount) {
        this.aftersaleCount = aftersaleCount;
    }

    /**
     * Reads shoppingcartCount, whose field is declared further down with the later fields;
     * declaration order has no effect on behaviour.
     */
    public String getShoppingcartCount() {
        return shoppingcartCount;
    }

    public void setShoppingcartCount(String shoppingcartCount) {
        this.shoppingcartCount = shoppingcartCount;
    }

    /**
     * These four fields, like the ones above, stay null until their setters run; no default is
     * applied in this class.
     */
    private String shoppingcartCount;//购物车
    private String microbusinessCount;//关注小微
    private String commodityCount;//关注商品
    private String userLevel;//账户状态

    public String getMicrobusinessCount() {
        return microbusinessCount;
    }

    public void setMicrobusinessCount(String microbusinessCount) {
        this.microbusinessCount = microbusinessCount;
    }

    public String getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(String commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}
