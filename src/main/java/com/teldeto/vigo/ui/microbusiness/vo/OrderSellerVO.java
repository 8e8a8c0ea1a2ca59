/*
 * Read-only seller shop name, user name and user type strings, filled by reflection or
 * deserialization and null if never set.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class OrderSellerVO implements Serializable {

    private String sellerShopName;
    private String sellerUserName;
    private String sellerUserType;

    public String getSellerShopName() {
        return sellerShopName;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public String getSellerUserType() {
        return sellerUserType;
    }
}
