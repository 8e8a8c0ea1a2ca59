/*
 * Holds a tracking record as Strings: business ID, order and logistic codes, shipper code and
 * company name, state fields, reason, location, estimated delivery time and order status. It also
 * holds a list of LogisticsInfoTracesVO entries.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 物流信息
 */
public class LogisticsInfoVO implements Serializable {

    /**
     * Most fields start with a capital letter. Their setters assign without this because the
     * lowercase parameter names do not shadow them.
     */
    private String EBusinessID;//商户ID
    private String OrderCode;//订单编号
    private String ShipperCode;//送物品公司代码
    private String companyName;//送物品公司名称
    private String LogisticCode;//物流单号
    /**
     * Success is a String, not a boolean. Test it with equals against the value the producer sets;
     * null means it was never set.
     */
    private String Success;
    private String State;//物流状态
    private String StateEx;//扩展物流状态
    private String Reason;//失败原因
    private String Location;//代理商地址
    /**
     * Starts as an empty list, so a new instance returns an empty list rather than null until
     * setTraces replaces it.
     */
    List<LogisticsInfoTracesVO> Traces = new ArrayList<LogisticsInfoTracesVO>();//物流状态集合
    private String EstimatedDeliveryTime;
    private String statusOrder;

    public String getEBusinessID() {
        return EBusinessID;
    }

    /**
     * This parameter has the same name as the field, so this. is needed here, unlike most other
     * setters.
     */
    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getStateEx() {
        return StateEx;
    }

    public void setStateEx(String stateEx) {
        StateEx = stateEx;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object.
     */
    public List<LogisticsInfoTracesVO> getTraces() {
        return Traces;
    }

    /**
     * Stores the given reference without copying; passing null makes getTraces return null.
     */
    public void setTraces(List<LogisticsInfoTracesVO> traces) {
        Traces = traces;
    }

    public String getEstimatedDeliveryTime() {
        return EstimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        EstimatedDeliveryTime = estimatedDeliveryTime;
    }

    public String getStatusOrder() {
        return statusOrder;
    }

    public void setStatusOrder(String statusOrder) {
        this.statusOrder = statusOrder;
    }
}
