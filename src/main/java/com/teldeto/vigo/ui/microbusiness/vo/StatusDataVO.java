/*
 * Read-only agencyId, mark, status and type strings, filled by reflection or deserialization and
 * null if never set.
 */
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

    public String getMark() {
        return mark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
