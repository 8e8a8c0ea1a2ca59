/*
 * Holds the buyer side of an order: shop name, person name, user code and user type. All four are
 * strings, set and read through plain accessors with no checks. OrderVO holds one of these as its
 * buyer info.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class OrderBuyerVO implements Serializable{

    private String buyerShopName;//买家店名
    private String buyerUserName;//买家姓名
    private String buyerUserCode;//买家用户编码
    /**
     * User type is free text here, and no set of allowed values is enforced.
     */
    private String buyerUserType;//买家用户类型

    public String getBuyerShopName() {
        return buyerShopName;
    }

    public void setBuyerShopName(String buyerShopName) {
        this.buyerShopName = buyerShopName;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public String getBuyerUserCode() {
        return buyerUserCode;
    }

    public void setBuyerUserCode(String buyerUserCode) {
        this.buyerUserCode = buyerUserCode;
    }

    public String getBuyerUserType() {
        return buyerUserType;
    }

    public void setBuyerUserType(String buyerUserType) {
        this.buyerUserType = buyerUserType;
    }
}
