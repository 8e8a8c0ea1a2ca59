/*
 * Holds one trace entry as Strings: time, station, location, action and remark. It is the element
 * type of LogisticsInfoVO's Traces list.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 物流信息
 */
public class LogisticsInfoTracesVO implements Serializable {

    /**
     * Field names begin with a capital letter, so setters assign without this. The getter names,
     * such as getAcceptTime, follow the usual pattern.
     */
    private String AcceptTime;//时间
    private String AcceptStation;//描述
    private String Location;//代理商地址
    private String Action;//代理商状态
    private String Remark;//备注

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

}
