/*
 * Response wrapper whose product list holds SupplierCommodityVO beans. The list starts empty, so
 * getProduct is non-null unless setProduct(null) is called.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品返回信息VO
 */
public class SupplierSelectCommodityResultVO implements Serializable {
    List<SupplierCommodityVO> product = new ArrayList<>();

    public List<SupplierCommodityVO> getProduct() {
        return product;
    }

    public void setProduct(List<SupplierCommodityVO> product) {
        this.product = product;
    }
}
