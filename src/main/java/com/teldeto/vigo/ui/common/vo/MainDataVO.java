/*
 * Bundles three lists: MainADVO carousel entries, MainMicroBusinessVO entries and MainCommodityVO
 * hot goods, each starting empty.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 首页data
 */
public class MainDataVO implements Serializable {

    /**
     * Because they start empty, a fresh instance yields empty lists rather than null. The getters
     * return the stored lists themselves, so changes made through them show up here.
     */
    List<MainADVO> carouselList = new ArrayList<MainADVO>();
    List<MainMicroBusinessVO> microBusinessList = new ArrayList<MainMicroBusinessVO>();
    List<MainCommodityVO> hotGoodList = new ArrayList<MainCommodityVO>();

    public List<MainADVO> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<MainADVO> carouselList) {
        this.carouselList = carouselList;
    }

    public List<MainMicroBusinessVO> getMicroBusinessList() {
        return microBusinessList;
    }

    public void setMicroBusinessList(List<MainMicroBusinessVO> microBusinessList) {
        this.microBusinessList = microBusinessList;
    }

    public List<MainCommodityVO> getHotGoodList() {
        return hotGoodList;
    }

    /**
     * Like the other setters, this stores the reference as given; passing null makes the getter
     * return null.
     */
    public void setHotGoodList(List<MainCommodityVO> hotGoodList) {
        this.hotGoodList = hotGoodList;
    }

}
