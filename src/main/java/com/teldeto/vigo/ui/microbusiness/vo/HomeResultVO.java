/*
 * Wraps the list of home merchant entries from a home page query. The list starts empty, so a new
 * object returns an empty list rather than null.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页查询返回的结果；
 *
 */
public class HomeResultVO implements Serializable {

    List<HomeMerchantDataVO> list = new ArrayList<>();

    public List<HomeMerchantDataVO> getList() {
        return list;
    }

    public void setList(List<HomeMerchantDataVO> list) {
        this.list = list;
    }
}
