/*
 * Describes one carousel entry: two image URLs, a title, remarks, an image version and an order
 * value, all Strings with plain accessors.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 首页广告轮播
 */
public class MainADVO implements Serializable {

    private String imageUrl;
    /**
     * imageUrl and imageUrlH5 are independent fields; setting one leaves the other untouched.
     */
    private String imageUrlH5;
    private String imageTitle;
    private String remarks;
    private String imageVersion;
    /**
     * order is text, so sorting entries by it directly compares characters and puts "10" before
     * "2". Parse it to sort numerically.
     */
    private String order;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlH5() {
        return imageUrlH5;
    }

    public void setImageUrlH5(String imageUrlH5) {
        this.imageUrlH5 = imageUrlH5;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
