/*
 * Serializable record of one price adjustment for a commodity: codes, prices, reason, effective
 * time, user counts and a nested list of AgentInfoVO entries. Every scalar is a String, so
 * amounts, counts and times must be parsed by callers. The getters and setters read and write the
 * fields directly.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 调价记录VO
 */

public class AdjustmentRecordVO implements Serializable {

    private String commodityCode;       //商品编号
    private String commodityName;       //商品名称
    private String adjustmentType;        //调价类型
    /**
     * The amount is text, so arithmetic needs parsing first, e.g. new
     * BigDecimal(getAdjustmentPrice()), which throws on null or non-numeric text.
     */
    private String adjustmentPrice;     //调整金额
    private String agencyPrice;         //代理价
    private String retailPrice;        //零售价
    private String reason;              //调价原因
    private String adjustmentEffectiveTime;     //调价生效时间
    /**
     * Compare this with totalUserNumber only after parsing both, because string comparison puts
     * "9" after "10".
     */
    private String adjustmentUserNumber;        //调价影响用户数量
    /**
     * Outcome flag stored as a String. Its allowed values are not defined in this class.
     */
    private String whetherSucceed;
    private String adjustmentId;        //价格调整id
    private String totalUserNumber;
    private String createTime;
    /**
     * Starts empty and is package-private, unlike the other fields. setList replaces the reference
     * without copying, so later changes to the passed list show through getList.
     */
    List<AgentInfoVO> list = new ArrayList<>();


    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getAdjustmentType() {
        return adjustmentType;
    }

    public void setAdjustmentType(String adjustmentType) {
        this.adjustmentType = adjustmentType;
    }

    public String getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public void setAdjustmentPrice(String adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdjustmentEffectiveTime() {
        return adjustmentEffectiveTime;
    }

    public void setAdjustmentEffectiveTime(String adjustmentEffectiveTime) {
        this.adjustmentEffectiveTime = adjustmentEffectiveTime;
    }

    public List<AgentInfoVO> getList() {
        return list;
    }

    public void setList(List<AgentInfoVO> list) {
        this.list = list;
    }

    public String getAdjustmentUserNumber() {
        return adjustmentUserNumber;
    }

    public void setAdjustmentUserNumber(String adjustmentUserNumber) {
        this.adjustmentUserNumber = adjustmentUserNumber;
    }

    public String getWhetherSucceed() {
        return whetherSucceed;
    }

    public void setWhetherSucceed(String whetherSucceed) {
        this.whetherSucceed = whetherSucceed;
    }

    public String getAdjustmentId() {
        return adjustmentId;
    }

    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    public String getTotalUserNumber() {
        return totalUserNumber;
    }

    public void setTotalUserNumber(String totalUserNumber) {
        this.totalUserNumber = totalUserNumber;
    }

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
