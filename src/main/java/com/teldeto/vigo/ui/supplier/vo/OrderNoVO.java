/*
 * Pairs an order number with a tracking number; both are write-only here, read back only through
 * reflection or serialization.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class OrderNoVO implements Serializable {

    private String orderNo;
    private String trackingNumber;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
