/*
 * Holds one dynamic post: its text content, type, creation time, nine numbered URL slots and a
 * video URL, plus commodity and web values. Access is uneven by design of the members: some fields
 * have only a setter, one only a getter, the rest both.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class DynamicDataVO implements Serializable {

    /**
     * commodityCode and commodityName have setters but no getters, so within this class they are
     * write-only; only reflection or serialization reads them back.
     */
    private String commodityCode;
    private String commodityName;
    private String content;
    /**
     * createTime has a getter but no setter, so only reflection fills it.
     */
    private String createTime;
    /**
     * isWeb is write-only here, like the commodity fields.
     */
    private String isWeb;
    private String type;
    /**
     * Nine fixed URL slots rather than a list: a caller filling them from a list maps index i to
     * url(i+1) and must stop at nine, e.g. three URLs fill url1 to url3 and leave url4 to url9
     * null.
     */
    private String url1;
    private String url2;
    private String url3;
    private String url4;
    private String url5;
    private String url6;
    private String url7;
    private String url8;
    private String url9;
    private String videoUrl;

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setIsWeb(String isWeb) {
        this.isWeb = isWeb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUrl7() {
        return url7;
    }

    public void setUrl7(String url7) {
        this.url7 = url7;
    }

    public String getUrl8() {
        return url8;
    }

    public void setUrl8(String url8) {
        this.url8 = url8;
    }

    public String getUrl9() {
        return url9;
    }

    public void setUrl9(String url9) {
        this.url9 = url9;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
