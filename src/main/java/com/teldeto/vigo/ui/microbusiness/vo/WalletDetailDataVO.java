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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getObjectUserName() {
        return objectUserName;
    }

    public void setObjectUserName(String objectUserName) {
        this.objectUserName = objectUserName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeRemarks() {
        return typeRemarks;
    }

    public void setTypeRemarks(String typeRemarks) {
        this.typeRemarks = typeRemarks;
    }
}
