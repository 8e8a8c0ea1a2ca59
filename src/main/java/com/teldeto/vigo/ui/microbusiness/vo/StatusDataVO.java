package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class StatusDataVO implements Serializable {

    private String agencyId;
    private String mark;
    private String status;
    private String type;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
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
}
