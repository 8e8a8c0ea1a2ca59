/*
 * Loads the shopping cart and updates item counts for a cart view through ShoppingCarModel. select
 * parses the "data" object of a status-"1" reply into a ShoppingCartResultVO with Gson and passes
 * it to selectSucess. updateCount sends the caller's SendVO and makes no view call on success.
 * Failures from both methods follow the same rule: "-100" is forwarded as that literal and any
 * other status string is shown as the message.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.ShoppingCarModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.ShoppingCartResultVO;
import com.teldeto.vigo.view.common.ShoppingCartView;

import org.json.JSONObject;

public class ShoppingCartPresenter {

    private ShoppingCarModel shoppingCarModel;
    private ShoppingCartView shoppingCartView;

    private Context mContext;
    private Handler mHandler;

    /**
     * This preferences helper is built from the view's context in the constructor.
     */
    SharedPreferencesUtil sp;

    public ShoppingCartPresenter(Context mContext,Handler mHandler,ShoppingCartView shoppingCartView) {
        this.shoppingCartView = shoppingCartView;
        this.shoppingCarModel = new ShoppingCarModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.sp = new SharedPreferencesUtil(this.mContext);
    }

    public void  select (){
        shoppingCarModel.select(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {//返回1代表请求成功,但还需解析data里的内容
                    try {
                        // A missing "data" object throws and ends in the catch with the fixed
                        // "fetch failed" text, so the view is never handed a null result.
                        JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                        ShoppingCartResultVO shoppingCartResultVO = new Gson().fromJson(dataJson.toString(), ShoppingCartResultVO.class);
                        shoppingCartView.selectSucess(shoppingCartResultVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        shoppingCartView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {
                    shoppingCartView.requestFailed("-100");
                } else {
                    shoppingCartView.requestFailed(s);
                }
            }
        });
    }

    public void deleteCommodity() {

    }

    /**
     * The view hears back only on failure. On success nothing is sent back, so the view must
     * already be showing the new count.
     */
    public void updateCount(SendVO sendVO) {
        shoppingCarModel.updataCount(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {//返回1代表请求成功,
                    //不需要要做处理
                } else if ("-100".equals(s)) {
                    // "-100" is passed through as that literal, apart from server message text.
                    shoppingCartView.requestFailed("-100");
                } else {
                    shoppingCartView.requestFailed(s);
                }
            }
        });
    }
}
