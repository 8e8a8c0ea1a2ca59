/*
 * Holds a wallet's available and total amounts as strings, read-only: with no setters, only
 * reflection can fill them.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class WalletDataVO implements Serializable {

    private String availableAmount;
    private String totalAmount;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
