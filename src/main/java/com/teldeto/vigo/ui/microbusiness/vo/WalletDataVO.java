package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class WalletDataVO implements Serializable {

    private String availableAmount;
    private String totalAmount;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
