/*
 * Serializable request payload with many optional String fields covering orders, commodities,
 * refunds, agencies, users, locations, passwords and messages. A caller sets only the fields one
 * request needs, and the rest stay null. Getters exist only for commodityCode, commodityCount and
 * outOfStock, so every other value can be read back only by code that reads fields directly.
 * SplashActivity, for instance, fills only content and wraps the object in a SendVO.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so the default one is derived from the class shape.
 * Adding or removing a field makes earlier serialized copies unreadable.
 */
public class DataVO implements Serializable {

    private String addType;
    private String address;
    private String adjustmentId;
    private String agencyId;
    private String agencyRelationId;
    private String areaCode;
    private String attribute;
    private String belowAgencyPrice;
    private String belowUserCode;
    private String belowUserName;
    private String buyerUserType;
    /**
     * Money, count and coordinate values such as cashamount, cashfee, latitude, longitude and
     * commodityCount are Strings. Any number format is accepted, and no parsing or range check
     * happens here.
     */
    private String cashamount;
    private String cashfee;
    private String cityCode;
    private String commodityCode;
    private String commodityCount;
    private String commodityId;
    private String commodityName;
    private String denialReason;
    /**
     * startTime and endTime are plain Strings, and their date format is set by the code that fills
     * them.
     */
    private String endTime;
    private String invitationMessage;
    private String isBuyer;
    private String isQueryOperate;
    private String isWeb;
    private String latitude;
    private String longitude;
    private String majorClass;
    private String messageType;
    private String microNo;
    private String newPassword;
    private String oldPassword;
    private String openid;
    private String operateType;
    private String orderByClause;
    /**
     * orderStart and orderEnd carry whatever text the caller gives, and nothing here checks that
     * start comes before end.
     */
    private String orderEnd;
    private String orderNo;
    private String orderStart;
    private String outOfStock;
    private String phoneNumber;
    private String printMark;
    private String productName;
    private String provinceCode;
    private String receiverName;
    private String receiverTel;
    private String refundRemarks;
    private String refundStatus;
    private String refundType;
    private String sellerMicroNo;
    private String sellerShopName;
    private String sellerUserCode;
    private String sex;
    private String startTime;
    private String status;
    private String supplierName;
    private String supplierTel;
    private String tel;
    private String trackingNumber;
    private String type;
    private String typeremarks;
    private String updateType;
    private String userAgencyPrice;
    private String userCode;
    private String userImage;
    /**
     * userInfos is the only list field, and it serializes only if the List passed in is
     * Serializable.
     */
    private List<String> userInfos;
    private String userName;
    private String verificatioCode;
    private String wxNickName;

    /**
     * Every setter simply overwrites its field, so passing null clears a value set earlier.
     */
    public void setAddType(String addType) {
        this.addType = addType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyRelationId(String agencyRelationId) {
        this.agencyRelationId = agencyRelationId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setBelowAgencyPrice(String belowAgencyPrice) {
        this.belowAgencyPrice = belowAgencyPrice;
    }

    public void setBelowUserCode(String belowUserCode) {
        this.belowUserCode = belowUserCode;
    }

    public void setBelowUserName(String belowUserName) {
        this.belowUserName = belowUserName;
    }

    public void setBuyerUserType(String buyerUserType) {
        this.buyerUserType = buyerUserType;
    }

    public void setCashamount(String cashamount) {
        this.cashamount = cashamount;
    }

    public void setCashfee(String cashfee) {
        this.cashfee = cashfee;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    /**
     * Returns the count as stored, for example "3" after setCommodityCount("3"). Callers needing a
     * number must parse it and handle null.
     */
    public String getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(String commodityCount) {
        this.commodityCount = commodityCount;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    /**
     * denialReason and the refund fields are independent Strings, and nothing here ties a reason
     * to a particular refund status.
     */
    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvitationMessage(String invitationMessage) {
        this.invitationMessage = invitationMessage;
    }

    /**
     * isBuyer, isWeb and isQueryOperate are flags held as Strings, so callers must agree on their
     * text values.
     */
    public void setIsBuyer(String isBuyer) {
        this.isBuyer = isBuyer;
    }

    public void setIsQueryOperate(String isQueryOperate) {
        this.isQueryOperate = isQueryOperate;
    }

    public void setIsWeb(String isWeb) {
        this.isWeb = isWeb;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMajorClass(String majorClass) {
        this.majorClass = majorClass;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMicroNo(String microNo) {
        this.microNo = microNo;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    /**
     * orderByClause is a plain String with no check here, and the syntax it must follow is up to
     * whoever reads it.
     */
    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public void setOrderEnd(String orderEnd) {
        this.orderEnd = orderEnd;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStart(String orderStart) {
        this.orderStart = orderStart;
    }

    /**
     * outOfStock is one of the three fields with a getter, so it can be read back after being set.
     * It is a String, not a boolean.
     */
    public String getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(String outOfStock) {
        this.outOfStock = outOfStock;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrintMark(String printMark) {
        this.printMark = printMark;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setSellerMicroNo(String sellerMicroNo) {
        this.sellerMicroNo = sellerMicroNo;
    }

    public void setSellerShopName(String sellerShopName) {
        this.sellerShopName = sellerShopName;
    }

    public void setSellerUserCode(String sellerUserCode) {
        this.sellerUserCode = sellerUserCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * status, type, operateType and the other code-like fields are free Strings, and no allowed
     * values are enforced here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierTel(String supplierTel) {
        this.supplierTel = supplierTel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTyperemarks(String typeremarks) {
        this.typeremarks = typeremarks;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUserAgencyPrice(String userAgencyPrice) {
        this.userAgencyPrice = userAgencyPrice;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * object. A null argument is kept as null.
     */
    public void setUserInfos(List<String> userInfos) {
        this.userInfos = userInfos;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerificatioCode(String verificatioCode) {
        this.verificatioCode = verificatioCode;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    // 异常日志内容(启动页上传)
    private String content;
    // 扫码登录的token
    private String token;

    /**
     * SplashActivity passes the joined text of all its log files here as one String, so the value
     * grows with the total size of those files.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Like content, token has no getter in this class and is read only through direct field
     * access.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
