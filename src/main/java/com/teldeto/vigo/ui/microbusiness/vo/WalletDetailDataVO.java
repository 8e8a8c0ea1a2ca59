/*
 * Holds one wallet detail record as read-only string fields, reachable only through getters. Every
 * value, amount and createTime included, stays text, so a caller that sorts or sums must parse it
 * and handle null itself. Nothing here sets defaults.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class WalletDetailDataVO implements Serializable {

    private String amount;
    private String createTime;
    private String mode;
    private String objectUserName;
    private String status;
    private String type;
    private String typeRemarks;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMode() {
        return mode;
    }

    public String getObjectUserName() {
        return objectUserName;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTypeRemarks() {
        return typeRemarks;
    }
}
