/*
 * Query filter built through setters only: commodity name, receiver name and tel, tracking number,
 * status, start and end times and a list of strings; any field not set stays null.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.List;

public class QueryStatsSendVO implements Serializable {

    private String commodityName;
    /**
     * Both times are plain strings, and nothing checks that startingTime comes before endTime.
     */
    private String endTime;
    private List<String> list;
    private String receiverName;
    private String receiverTel;
    private String startingTime;
    private String status;
    private String trackingNumber;

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list change
     * the filter this object carries.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setStartingTime(String startingTime) {
        this.startingTime = startingTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
