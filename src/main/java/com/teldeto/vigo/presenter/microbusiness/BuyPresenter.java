/*
 * Runs a purchasing screen through BuyModel with four independent requests: place an order, list
 * purchase records, resolve an address and look up a buyer. Each sends through the model with the
 * shared Context and Handler. On result "1" it reads the reply's "data" object and passes a parsed
 * value to a BuyView success method. Parse failures all report the same fixed message, while any
 * other result code is handed to requestFailed as the raw code string. saveOrder takes its request
 * body from the view, addressResolution and selsctBuyerInfo take it from their caller, and
 * selectRecord sends none.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.BuyModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.AddressResolutionVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyerInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.view.microbusiness.BuyView;

import org.json.JSONObject;

/*************************************************************
 *
 *
 *	微商属性:	我要进货数据处理
 *
 **************************************************************/
public class BuyPresenter {

    private Context mContext;// 上下文

    private Handler mHandler;// 消息处理

    private BuyView buyView;// 显示界面

    private BuyModel buyModel;// 数据处理

    public BuyPresenter(Context mContext, Handler mHandler, BuyView buyView) {
        this.buyView = buyView;
        this.buyModel = new BuyModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 添加订单
     */
    public void saveOrder() {
        // The order body comes from the view and is sent through BuyModel.addOrder.
        buyModel.addOrder(mContext, mHandler, buyView.getSendVO(), new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {

                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");

                        // Only the "orderNo" string is taken from "data". A success reply without
                        // it counts as a failure, with the same text as a parse error, so
                        // saveOrderSuccess is called only with a value read from orderNo.
                        if (arg1.has("orderNo"))
                            buyView.saveOrderSuccess(arg1.getString("orderNo"));
                        else
                            buyView.requestFailed("返回数据有误,请联系管理员");
                    } catch (Exception e) {
                        e.printStackTrace();
                        buyView.requestFailed("返回数据有误,请联系管理员");
                    }

                } else {
                    // Non-"1" codes, "-100" included, reach the view as the raw code string.
                    if ("-100".equals(result)) {
                        buyView.requestFailed(result);
                    } else {
                        buyView.requestFailed(result);
                    }
                }
            }
        });
    }

    /**
     * 查询记录
     */
    public void selectRecord() {
        // No request body is sent; the model gets only the Context, Handler and callback.
        buyModel.selectRecord(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                // Parse errors here print the stack trace and are reported to the view as a
                // failure.
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // The whole "data" object maps to one OrderManageResultVO.
                        OrderManageResultVO vo = new Gson().fromJson(arg1.toString(), OrderManageResultVO.class);

                        buyView.selectRecordSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        buyView.requestFailed("返回数据有误,请联系管理员");
                    }

                } else {
                    if ("-100".equals(result)) {
                        // As in saveOrder, the raw code string is passed on unchanged.
                        buyView.requestFailed(result);
                    } else {
                        buyView.requestFailed(result);
                    }
                }
            }
        });
    }

    /**
     * 地址解析
     */
    public void addressResolution(SendVO vo) {
        // The address query comes from the caller and is not read from the view.
        buyModel.addressResolution(mContext, mHandler, vo, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // The address sits one level deeper, under data.addressInfo. A response
                        // without it throws and is reported as a failure in the catch below.
                        JSONObject arg2 = arg1.getJSONObject("addressInfo");

                        // Only addressInfo is mapped; any other fields under "data" are ignored.
                        AddressResolutionVO vo = new Gson().fromJson(arg2.toString(), AddressResolutionVO.class);

                        buyView.addressResolutionSucess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        buyView.requestFailed("返回数据有误,请联系管理员");
                    }

                } else {
                    if ("-100".equals(result)) {
                        // A failing code is passed on unchanged, as in the other requests here.
                        buyView.requestFailed(result);
                    } else {
                        buyView.requestFailed(result);
                    }
                }
            }
        });
    }

    /**
     * 查询购买者信息
     */
    public void selsctBuyerInfo(SendVO vo) {
        // As in addressResolution, the request body comes from the caller.
        buyModel.selsctBuyerInfo(mContext, mHandler, vo, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    // The buyer info is read from "data". As with the other queries in this class,
                    // a parse failure is reported to the view as a failure.
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");

                        BuyerInfoVO vo = new Gson().fromJson(arg1.toString(), BuyerInfoVO.class);

                        buyView.selectBuyerSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        buyView.requestFailed("返回数据有误,请联系管理员");
                    }

                } else {
                    if ("-100".equals(result)) {
                        // The raw code string reaches requestFailed for every non-"1" result.
                        buyView.requestFailed(result);
                    } else {
                        buyView.requestFailed(result);
                    }
                }
            }
        });
    }
}
