/*
 * Holds one read-only sharing code string; with no setter, only reflection fills it.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class WeChatShareVO implements Serializable {

    private String sharingCode;

    public String getSharingCode() {
        return sharingCode;
    }
}
