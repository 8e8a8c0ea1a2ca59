/*
 * Describes one printer box by name and code, plus a default flag, each as a String with plain
 * accessors.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class BoxInfoVO implements Serializable {

    private String printerBoxName;
    private String printerBoxCode;

    /**
     * The flag is a String, so compare it with equals rather than ==. Its encoding is whatever the
     * caller of the setter supplies.
     */
    private String defaultPrinterFlag;//默认打印机标志

    public String getPrinterBoxName() {
        return printerBoxName;
    }

    public void setPrinterBoxName(String printerBoxName) {
        this.printerBoxName = printerBoxName;
    }

    public String getPrinterBoxCode() {
        return printerBoxCode;
    }

    public void setPrinterBoxCode(String printerBoxCode) {
        this.printerBoxCode = printerBoxCode;
    }

    public String getDefaultPrinterFlag() {
        return defaultPrinterFlag;
    }

    public void setDefaultPrinterFlag(String defaultPrinterFlag) {
        this.defaultPrinterFlag = defaultPrinterFlag;
    }
}
