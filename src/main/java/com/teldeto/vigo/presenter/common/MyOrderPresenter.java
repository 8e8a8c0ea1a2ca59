/*
 * Loads a page of orders for MyOrderView through OrderManageModel. selectOrder reads the request
 * from the view and, on code "1", needs both a data object and a page object in the response,
 * binding them to OrderManageResultVO and PageVO. A missing page key and any parse error end in
 * the same fixed message, while other codes reach requestFailed with the raw code.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.OrderManageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.view.common.MyOrderView;

import org.json.JSONObject;

public class MyOrderPresenter {
    private OrderManageModel orderManageModel;
    private MyOrderView myOrderView;

    private Context mContext;
    private Handler mHandler;

    public MyOrderPresenter(Context mContext, Handler mHandler,MyOrderView myOrderView) {
        this.myOrderView = myOrderView;
        orderManageModel = new OrderManageModel();

        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void selectOrder () {
        SendVO sendVO = myOrderView.getSendVO ();

        orderManageModel.select(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                 // 1:成功
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        JSONObject data = temp.getJSONObject("data");

                        // data is read first, so a missing data key throws into the catch. A
                        // missing page key is caught by this has check instead, and return ends
                        // the callback before any binding. Either way the view sees the same
                        // message.
                        if (!temp.has("page")) {
                            myOrderView.requestFailed("返回数据有误,请联系管理员");
                            return;
                        }

                        JSONObject pageTemp = temp.getJSONObject("page");

                        PageVO pageVO = new Gson ().fromJson(pageTemp.toString(), PageVO.class);

                        OrderManageResultVO dataVO = new Gson ().fromJson(data.toString(), OrderManageResultVO.class);

                        // Reached only when both objects have bound, so the view always gets the
                        // list and its paging together.
                        myOrderView.selectSuccess(dataVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        myOrderView.requestFailed("返回数据有误,请联系管理员");
                    }
                } else if("-100".equals(code)) {
                    myOrderView.requestFailed("-100");
                } else {
                    // The raw code string goes to the view, so it decides what each code means on
                    // screen.
                    myOrderView.requestFailed(code);
                }
            }
        });
    }
}
