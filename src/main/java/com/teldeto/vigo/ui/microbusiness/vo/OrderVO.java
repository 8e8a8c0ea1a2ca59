/*
 * Assembles one order from its seller info, order info, buyer info and a list of order commodity
 * entries. The three single objects are null until set, while the commodity list starts empty.
 * Setters store references without copying, so later changes to a passed object show through here.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderVO implements Serializable {

    OrderSellerVO sellerInfo; //销售方信息
    OrderInfoVO orderInfo; //订单相关信息
    OrderBuyerVO buyerInfo;//购买方信息
    List<OrderCommodityDataVO> commodityList = new ArrayList<>();//订单中的商品信息

    public OrderSellerVO getSellerInfo() {
        return sellerInfo;
    }

    public void setSellerInfo(OrderSellerVO sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public OrderInfoVO getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoVO orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<OrderCommodityDataVO> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<OrderCommodityDataVO> commodityList) {
        this.commodityList = commodityList;
    }

    public OrderBuyerVO getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(OrderBuyerVO buyerInfo) {
        this.buyerInfo = buyerInfo;
    }
}
