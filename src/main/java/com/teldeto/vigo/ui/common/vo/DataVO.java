package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.List;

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
    private String cashamount;
    private String cashfee;
    private String cityCode;
    private String commodityCode;
    private String commodityCount;
    private String commodityId;
    private String commodityName;
    private String denialReason;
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
    private List<String> userInfos;
    private String userName;
    private String verificatioCode;
    private String wxNickName;

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdjustmentId() {
        return adjustmentId;
    }

    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyRelationId() {
        return agencyRelationId;
    }

    public void setAgencyRelationId(String agencyRelationId) {
        this.agencyRelationId = agencyRelationId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getBelowAgencyPrice() {
        return belowAgencyPrice;
    }

    public void setBelowAgencyPrice(String belowAgencyPrice) {
        this.belowAgencyPrice = belowAgencyPrice;
    }

    public String getBelowUserCode() {
        return belowUserCode;
    }

    public void setBelowUserCode(String belowUserCode) {
        this.belowUserCode = belowUserCode;
    }

    public String getBelowUserName() {
        return belowUserName;
    }

    public void setBelowUserName(String belowUserName) {
        this.belowUserName = belowUserName;
    }

    public String getBuyerUserType() {
        return buyerUserType;
    }

    public void setBuyerUserType(String buyerUserType) {
        this.buyerUserType = buyerUserType;
    }

    public String getCashamount() {
        return cashamount;
    }

    public void setCashamount(String cashamount) {
        this.cashamount = cashamount;
    }

    public String getCashfee() {
        return cashfee;
    }

    public void setCashfee(String cashfee) {
        this.cashfee = cashfee;
    }

    public String getCityCode() {
        return cityCode;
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

    public String getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(String commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInvitationMessage() {
        return invitationMessage;
    }

    public void setInvitationMessage(String invitationMessage) {
        this.invitationMessage = invitationMessage;
    }

    public String getIsBuyer() {
        return isBuyer;
    }

    public void setIsBuyer(String isBuyer) {
        this.isBuyer = isBuyer;
    }

    public String getIsQueryOperate() {
        return isQueryOperate;
    }

    public void setIsQueryOperate(String isQueryOperate) {
        this.isQueryOperate = isQueryOperate;
    }

    public String getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(String isWeb) {
        this.isWeb = isWeb;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMajorClass() {
        return majorClass;
    }

    public void setMajorClass(String majorClass) {
        this.majorClass = majorClass;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMicroNo() {
        return microNo;
    }

    public void setMicroNo(String microNo) {
        this.microNo = microNo;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderEnd() {
        return orderEnd;
    }

    public void setOrderEnd(String orderEnd) {
        this.orderEnd = orderEnd;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStart() {
        return orderStart;
    }

    public void setOrderStart(String orderStart) {
        this.orderStart = orderStart;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(String outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPrintMark() {
        return printMark;
    }

    public void setPrintMark(String printMark) {
        this.printMark = printMark;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getRefundRemarks() {
        return refundRemarks;
    }

    public void setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getSellerMicroNo() {
        return sellerMicroNo;
    }

    public void setSellerMicroNo(String sellerMicroNo) {
        this.sellerMicroNo = sellerMicroNo;
    }

    public String getSellerShopName() {
        return sellerShopName;
    }

    public void setSellerShopName(String sellerShopName) {
        this.sellerShopName = sellerShopName;
    }

    public String getSellerUserCode() {
        return sellerUserCode;
    }

    public void setSellerUserCode(String sellerUserCode) {
        this.sellerUserCode = sellerUserCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierTel() {
        return supplierTel;
    }

    public void setSupplierTel(String supplierTel) {
        this.supplierTel = supplierTel;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTyperemarks() {
        return typeremarks;
    }

    public void setTyperemarks(String typeremarks) {
        this.typeremarks = typeremarks;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUserAgencyPrice() {
        return userAgencyPrice;
    }

    public void setUserAgencyPrice(String userAgencyPrice) {
        this.userAgencyPrice = userAgencyPrice;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public List<String> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<String> userInfos) {
        this.userInfos = userInfos;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerificatioCode() {
        return verificatioCode;
    }

    public void setVerificatioCode(String verificatioCode) {
        this.verificatioCode = verificatioCode;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    // 异常日志内容(启动页上传)
    private String content;
    // 扫码登录的token
    private String token;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
