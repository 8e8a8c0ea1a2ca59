/*
 * Agent entry with read-only userCode and userName and a settable isCheck string, so a caller can
 * change isCheck in place while the identity fields stay as received.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;

public class QueryAgentVO implements Serializable {

    private String isCheck;
    private String userCode;
    private String userName;

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }
}
