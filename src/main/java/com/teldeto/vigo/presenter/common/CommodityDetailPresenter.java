/*
 * Backs the product detail screen: loading details, following or unfollowing the product, adding
 * it to the shopping cart and saving an order, all through one CommodityDetailModel. Every failure
 * goes through requestFailed with a second argument naming the operation ("select", "attention",
 * "add" or "order"), so the view can react per action through one method. Success differs per
 * call: a decoded MainCommodityDataVO, the new follow state, the added count, or the order number.
 * saveOrder alone reads its parameters from the view's SendVO; the others receive a DataVO.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.CommodityDetailModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.MainCommodityDataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.CommodityDetailView;

import org.json.JSONObject;

/**
 * 商品详情presenter层
 */
public class CommodityDetailPresenter {

    private CommodityDetailView commodityDetailView;

    private CommodityDetailModel commodityDetailModel;

    private Context mContext;

    private Handler mHandler;

    public CommodityDetailPresenter(Context mContext, Handler mHandler, CommodityDetailView commodityDetailView) {
        this.commodityDetailView = commodityDetailView;
        commodityDetailModel = new CommodityDetailModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 获取商品详情
     *
     * @param dataVO
     */
    public void getProductInfo(DataVO dataVO) {
        commodityDetailModel.getProductInfo(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // The presence of "productDetailed" inside "data" is the check that this
                        // is a real detail payload. Without it the view gets a fixed message and
                        // nothing is decoded.
                        if (!jsonObject1.has("productDetailed")) {
                            commodityDetailView.requestFailed("返回参数异常,请联系管理员", "select");
                            return;
                        }
                        // The whole "data" object is mapped onto MainCommodityDataVO, not just its
                        // "productDetailed" part.
                        MainCommodityDataVO commodityDataVO = new Gson().fromJson(jsonObject1.toString(), MainCommodityDataVO.class);
                        commodityDetailView.getSuccess(commodityDataVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        commodityDetailView.requestFailed("获取详细失败,请稍后重试!", "select");
                    }
                } else if ("-100".equals(code)) {
                    // "-100" and any other non-"1" code are passed raw, tagged "select".
                    commodityDetailView.requestFailed("-100", "select");
                } else {
                    commodityDetailView.requestFailed(code, "select");
                }
            }
        });
    }

    /**
     * 关注商品或取消关注
     */
    public void attention(boolean isAttention, DataVO dataVO) {
        // isAttention is the current state. false sends a follow request and reports true on
        // success; true sends a cancel and reports false. The boolean given to attentionSuccess is
        // therefore the new state.
        if (!isAttention) {
            commodityDetailModel.attentionCommodity(mContext, mHandler, dataVO, new RequestResultInterface() {
                @Override
                public void requestResult(String code, String returnStr) {
                    if ("1".equals(code)) {
                        commodityDetailView.attentionSuccess(true);
                    } else if ("-100".equals(code)) {
                        commodityDetailView.requestFailed("-100", "attention");
                    } else {
                        commodityDetailView.requestFailed(code, "attention");
                    }
                }
            });
        } else {
            commodityDetailModel.cancelAttention(mContext, mHandler, dataVO, new RequestResultInterface() {
                @Override
                public void requestResult(String code, String returnStr) {
                    if ("1".equals(code)) {
                        commodityDetailView.attentionSuccess(false);
                    } else if ("-100".equals(code)) {
                        commodityDetailView.requestFailed("-100", "attention");
                    } else {
                        commodityDetailView.requestFailed(code, "attention");
                    }
                }
            });
        }
    }

    /**
     * 添加购物车
     *
     * @param dataVO
     */
    public void addShoppingCar(final DataVO dataVO) {
        // dataVO is final because the callback reads getCommodityCount from it after the request
        // returns, so the count reported is whatever the object holds at that moment.
        commodityDetailModel.addShoppingCar(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    commodityDetailView.addShopCarSuccess(dataVO.getCommodityCount());
                } else if ("-100".equals(code)) {
                    commodityDetailView.requestFailed("-100", "add");
                } else {
                    commodityDetailView.requestFailed(code, "add");
                }
            }
        });
    }

    /**
     * 保存订单
     */
    public void saveOrder() {
        SendVO sendVO = commodityDetailView.getSendVO();
        commodityDetailModel.addOrder(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnStr);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // A success code without "orderNo" in "data" is still reported as a
                        // failure. When the key is present, its value is read as a string and
                        // passed to saveOrderSuccess.
                        if (jsonObject1.has("orderNo")) {
                            String orderId = jsonObject1.getString("orderNo");
                            commodityDetailView.saveOrderSuccess(orderId);
                        } else {
                            commodityDetailView.requestFailed("返回数据有误,请联系管理员", "order");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        commodityDetailView.requestFailed("返回数据有误,请联系管理员", "order");
                    }
                } else if ("-100".equals(code)) {
                    commodityDetailView.requestFailed("-100", "order");
                } else {
                    commodityDetailView.requestFailed(code, "order");
                }
            }
        });
    }
}
