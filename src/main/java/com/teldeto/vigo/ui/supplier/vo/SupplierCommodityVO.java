/*
 * Serializable bean describing one supplier commodity: identity and supplier fields, descriptive
 * text, two prices, a cover and six image slots, display and stock flags, price-adjustment state
 * and print settings. Every field is a String with a matching getter and setter that read and
 * write it directly, so any numeric, boolean or date meaning is applied by callers. Lists of these
 * beans are carried by SupplierSelectCommodityResultVO.getProduct().
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

/**
 * 商品信息返回VO
 */
public class SupplierCommodityVO implements Serializable {

    /**
     * The class defines no equals or hashCode. Two beans with the same commodityId are still
     * distinct in sets and as map keys.
     */
    private String commodityId; //商品id
    private String userCode;    //供应商编码
    private String userName;    //供应商名称
    private String microName;   //微网站名称
    private String microType;   //网站类型
    /**
     * Held separately from commodityId. AdjustmentRecordVO also has a commodityCode field, but
     * nothing here links the two objects.
     */
    private String commodityCode;  //商品编号
    private String commodityName;  //商品名称
    private String commodityFeatures;  //商品特性
    /**
     * Stored independently of commodityTypeName; setting one does not update the other.
     */
    private String commodityType;      //商品类别
    private String commodityRule;      //商品规格
    private String commodityWeight;    //商品重量
    private String commodityRemarks;    //商品备注
    /**
     * Prices are text. Compare them numerically only after parsing, because as strings "100" sorts
     * before "99"; parsing throws on null or non-numeric text.
     */
    private String retailPrice;         //零售价
    private String agencyPrice;         //代理价
    /**
     * Cover image reference, kept separately from the numbered slots url1 to url6.
     */
    private String homeUrl;            //封面
    private String url1;            //商品宣传图1
    private String url2;            //商品宣传图2
    private String url3;            //商品宣传图3
    private String url4;            //商品宣传图4
    private String url5;            //商品宣传图5
    /**
     * Sixth slot, handled exactly like url1 to url5. Code that walks the images must include it to
     * see all six.
     */
    private String url6;
    /**
     * Status code as a String. Its valid values are not listed in this class.
     */
    private String status;          //商品状态
    /**
     * This flag, isUpdatePrice, outOfStock and isTipsShow are Strings, not booleans. Whoever tests
     * them must handle a null or unexpected value.
     */
    private String isWeb;           //是否在官网显示
    private String isUpdatePrice;   //是否允许调价
    private String standardRemarks; //规格备注
    private String promotionNote;   //促销描述
    private String outOfStock;      //商品缺货
    /**
     * Price-adjustment state travels with the commodity together with priceAdjustmentNote and
     * adjustmentEffectiveTime.
     */
    private String priceAdjustmentStatus;  //调价状态
    private String priceAdjustmentNote;      //调价说明
    private String adjustmentEffectiveTime;//调价生效时间
    private String isTipsShow;  //供应商提示信息是否显示
    private String commodityTypeName; // 商品类型名称
    /**
     * Print settings as an opaque String; this class does no parsing.
     */
    private String printingSettings;//商品打印设置


    /**
     * Getters return the stored reference, and setters overwrite it without validation or
     * trimming, so null is accepted for every field.
     */
    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMicroName() {
        return microName;
    }

    public void setMicroName(String microName) {
        this.microName = microName;
    }

    public String getMicroType() {
        return microType;
    }

    public void setMicroType(String microType) {
        this.microType = microType;
    }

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

    public String getCommodityFeatures() {
        return commodityFeatures;
    }

    public void setCommodityFeatures(String commodityFeatures) {
        this.commodityFeatures = commodityFeatures;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityRule() {
        return commodityRule;
    }

    public void setCommodityRule(String commodityRule) {
        this.commodityRule = commodityRule;
    }

    public String getCommodityWeight() {
        return commodityWeight;
    }

    public void setCommodityWeight(String commodityWeight) {
        this.commodityWeight = commodityWeight;
    }

    public String getCommodityRemarks() {
        return commodityRemarks;
    }

    public void setCommodityRemarks(String commodityRemarks) {
        this.commodityRemarks = commodityRemarks;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public String getUrl4() {
        return url4;
    }

    public void setUrl4(String url4) {
        this.url4 = url4;
    }

    public String getUrl5() {
        return url5;
    }

    public void setUrl5(String url5) {
        this.url5 = url5;
    }

    public String getUrl6() {
        return url6;
    }

    public void setUrl6(String url6) {
        this.url6 = url6;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(String isWeb) {
        this.isWeb = isWeb;
    }

    /**
     * Under JavaBean naming, getIsUpdatePrice and setIsUpdatePrice expose a property named
     * isUpdatePrice, matching the field. The same holds for isWeb and isTipsShow.
     */
    public String getIsUpdatePrice() {
        return isUpdatePrice;
    }

    public void setIsUpdatePrice(String isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }

    public String getStandardRemarks() {
        return standardRemarks;
    }

    public void setStandardRemarks(String standardRemarks) {
        this.standardRemarks = standardRemarks;
    }

    public String getPromotionNote() {
        return promotionNote;
    }

    public void setPromotionNote(String promotionNote) {
        this.promotionNote = promotionNote;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(String outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getPriceAdjustmentStatus() {
        return priceAdjustmentStatus;
    }

    public void setPriceAdjustmentStatus(String priceAdjustmentStatus) {
        this.priceAdjustmentStatus = priceAdjustmentStatus;
    }

    public String getPriceAdjustmentNote() {
        return priceAdjustmentNote;
    }

    public void setPriceAdjustmentNote(String priceAdjustmentNote) {
        this.priceAdjustmentNote = priceAdjustmentNote;
    }

    public String getAdjustmentEffectiveTime() {
        return adjustmentEffectiveTime;
    }

    public void setAdjustmentEffectiveTime(String adjustmentEffectiveTime) {
        this.adjustmentEffectiveTime = adjustmentEffectiveTime;
    }

    public String getIsTipsShow() {
        return isTipsShow;
    }

    public void setIsTipsShow(String isTipsShow) {
        this.isTipsShow = isTipsShow;
    }

    public String getCommodityTypeName() {
        return commodityTypeName;
    }

    public void setCommodityTypeName(String commodityTypeName) {
        this.commodityTypeName = commodityTypeName;
    }

    public String getPrintingSettings() {
        return printingSettings;
    }

    public void setPrintingSettings(String printingSettings) {
        this.printingSettings = printingSettings;
    }
}
