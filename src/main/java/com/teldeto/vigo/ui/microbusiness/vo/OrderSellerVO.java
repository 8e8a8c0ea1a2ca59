package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class OrderSellerVO implements Serializable {

    private String sellerShopName;
    private String sellerUserName;
    private String sellerUserType;

    public String getSellerShopName() {
        return sellerShopName;
    }

    public void setSellerShopName(String sellerShopName) {
        this.sellerShopName = sellerShopName;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public String getSellerUserType() {
        return sellerUserType;
    }

    public void setSellerUserType(String sellerUserType) {
        this.sellerUserType = sellerUserType;
    }
}
