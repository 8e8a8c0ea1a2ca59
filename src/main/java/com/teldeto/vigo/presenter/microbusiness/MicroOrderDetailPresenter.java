/*
 * Connects the order-detail screen to MicroOrderDetailModel. Each public method sends one request
 * through the model with the stored context and handler, and its callback turns the response code
 * into a call on MicroOrderDetailView. Code "1" means success, and where data is returned, the
 * JSON "data" member is parsed with Gson into a value object. Other codes and parse errors become
 * requestFailed calls that carry a message and a short tag naming the operation. The view is both
 * the source of most request data, through getSendVO, and the receiver of results. Sharing and
 * receipt confirmation report failures through shareFailed instead.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.MicroOrderDetailModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.microbusiness.vo.WechatPayVO;
import com.teldeto.vigo.view.microbusiness.MicroOrderDetailView;

import org.json.JSONObject;

/**
 * 小微商-微订单详情-管理数据
 */
public class MicroOrderDetailPresenter {
    /**
     * 小微商-微订单详情-微订单详情
     */
    private MicroOrderDetailModel microOrderDetailModel;
    /**
     * 小微商-微订单详情-微订单详情VIEW接口实例
     */
    private MicroOrderDetailView microOrderDetailView;

    /**
     * Both the context and the handler are only passed on to the model calls; the presenter itself
     * never uses them.
     */
    private Context mContext;
    private Handler mHandler;

    /**
     * 小微商-微订单详情-管理数据构造器
     *
     * @param context
     * @param handler
     * @param view    微订单详情-微订单详情
     */
    public MicroOrderDetailPresenter(Context context, Handler handler, MicroOrderDetailView view) {
        this.microOrderDetailView = view;
        this.microOrderDetailModel = new MicroOrderDetailModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 小微商-微订单详情-获取订单详情
     */
    public void selectDetail() {
        // The request data is read from the view when this method runs, so the view must have its
        // order fields ready before selectDetail is called.
        SendVO sendVO = microOrderDetailView.getSendVO();
        this.microOrderDetailModel.selectInfo(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                // For a response like {"data":{...}}, the data object is mapped to an OrderVO. If
                // "data" is missing or is not an object, getJSONObject throws, and the catch sends
                // the fixed bad-data message under the "select" tag instead.
                if ("1".equals(responseCode)) {
                    // 运行成功
                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");

                        OrderVO orderVO = new Gson().fromJson(
                                jsonData.toString(), OrderVO.class);

                        microOrderDetailView.selectOrderInfoSuccess(orderVO);

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        microOrderDetailView.requestFailed("返回数据有误,请联系管理员", "select");
                    }
                } else if ("-100".equals(responseCode)) {
                    // For "-100" the view receives the code itself as the message, which is the
                    // same call the final branch would make.
                    microOrderDetailView.requestFailed("-100", "select");

                } else {
                    // 运行失败
                    microOrderDetailView.requestFailed(responseCode, "select");

                }
            }
        });

    }

    /**
     * 小微商-微订单详情-微信支付
     */
    public void wechatPay() {
        SendVO sendVO = microOrderDetailView.getSendVO();
        // The handling matches selectDetail, but the tag is "pay" and the data object is mapped to
        // WechatPayVO.
        this.microOrderDetailModel.wechatPay(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功
                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");

                        WechatPayVO wechatPayVO = new Gson().fromJson(
                                jsonData.toString(), WechatPayVO.class);

                        microOrderDetailView.wechatPaySuccess(wechatPayVO);

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        // The catch covers both the JSON parsing and the Gson mapping, so a
                        // malformed payment payload reaches the view as the bad-data message
                        // tagged "pay".
                        microOrderDetailView.requestFailed("返回数据有误,请联系管理员", "pay");
                    }
                } else if ("-100".equals(responseCode)) {
                    microOrderDetailView.requestFailed("-100", "pay");

                } else {
                    // 运行失败
                    microOrderDetailView.requestFailed(responseCode, "pay");

                }
            }
        });
    }

    /**
     * 校验是否已支付
     */
    public void checkPayResult() {
        SendVO sendVO = microOrderDetailView.getSendVO();
        this.microOrderDetailModel.checkPayResult(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                // Only the code is checked here. The result body is never parsed, so a "1" on its
                // own counts as paid.
                if ("1".equals(responseCode)) {
                    // 支付成功
                    microOrderDetailView.checkPayResultSuccess();
                } else if ("-100".equals(responseCode)) {
                    microOrderDetailView.requestFailed("-100", "check");

                } else {
                    // 运行失败
                    microOrderDetailView.requestFailed(responseCode, "check");
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        SendVO sendVO = microOrderDetailView.getSendVO();
        // cancelOrder and refundOrder both report failures under the "cancel" tag, so the view
        // cannot tell them apart by tag. Their success callbacks differ: cancelSuccess here and
        // cancelApplySuccess for a refund.
        this.microOrderDetailModel.cancelOrder(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    microOrderDetailView.cancelSuccess();
                } else if ("-100".equals(responseCode)) {
                    microOrderDetailView.requestFailed("-100", "cancel");

                } else {
                    // 运行失败
                    microOrderDetailView.requestFailed(responseCode, "cancel");
                }
            }
        });
    }

    /**
     * Unlike the methods above, this takes its request from the caller instead of reading the
     * view's SendVO.
     */
    public void refundOrder(SendVO sendVO) {
        this.microOrderDetailModel.refundOrder(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    microOrderDetailView.cancelApplySuccess();
                } else if ("-100".equals(responseCode)) {
                    microOrderDetailView.requestFailed("-100", "cancel");

                } else {
                    // 运行失败
                    microOrderDetailView.requestFailed(responseCode, "cancel");
                }
            }
        });
    }


    /**
     * 保存微商分享记录
     *
     * @param sendVO
     */
    public void saveOrderSharingRecord(SendVO sendVO) {

        this.microOrderDetailModel.saveOrderSharingRecord(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String responseCode, String result) {
                // Here "data" is read as a plain string, which is passed to shareSuccess as the
                // URL. Every code other than "1", including "-100", goes to shareFailed with a
                // fixed message rather than to requestFailed.
                if ("1".equals(responseCode)) {

                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        String url = jsonObj.getString("data");

                        microOrderDetailView.shareSuccess(url);

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        microOrderDetailView.shareFailed("返回数据有误,请联系管理员");
                    }
                } else {
                    microOrderDetailView.shareFailed("分享失败");

                }
            }
        });
    }

    public void updateOrder(SendVO sendVO) {

        this.microOrderDetailModel.updateOrder(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String responseCode, String result) {
                // Success is reported through confirmReceipt. The try guards only that view call,
                // and failures reuse shareFailed with a confirmation-failed message instead of
                // requestFailed.
                if ("1".equals(responseCode)) {

                    try {

                        microOrderDetailView.confirmReceipt();

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        microOrderDetailView.shareFailed("返回数据有误,请联系管理员");
                    }
                } else {
                    microOrderDetailView.shareFailed("确认失败");

                }
            }
        });
    }
}
