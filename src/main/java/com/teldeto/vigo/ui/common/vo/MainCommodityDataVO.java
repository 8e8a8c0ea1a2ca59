/*
 * Pairs a MainCommodityVO with a MainCommodityRelatedVO. Both start null and are set and read as
 * whole objects.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 首页商品data
 */
public class MainCommodityDataVO implements Serializable {

    /**
     * These fields are package-private, so classes in this package can read or replace them
     * without the accessors.
     */
    MainCommodityVO productDetailed;
    MainCommodityRelatedVO relatedInformation;

    public MainCommodityVO getProductDetailed() {
        return productDetailed;
    }

    public void setProductDetailed(MainCommodityVO productDetailed) {
        this.productDetailed = productDetailed;
    }

    public MainCommodityRelatedVO getRelatedInformation() {
        return relatedInformation;
    }

    public void setRelatedInformation(MainCommodityRelatedVO relatedInformation) {
        this.relatedInformation = relatedInformation;
    }
}
