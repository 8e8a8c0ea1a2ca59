/*
 * Wraps a list of MainMicroBusinessVO entries, the same element type as MainDataVO's
 * microBusinessList. It starts empty, and the setter replaces it by reference.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 附近小微data
 */
public class NearbyMicroDataVO implements Serializable {

    List<MainMicroBusinessVO> userInfos = new ArrayList<MainMicroBusinessVO>();

    public List<MainMicroBusinessVO> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<MainMicroBusinessVO> userInfos) {
        this.userInfos = userInfos;
    }
}
