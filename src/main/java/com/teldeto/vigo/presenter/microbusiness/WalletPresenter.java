/*
 * Fetches the wallet balance for WalletView through WalletModel. selectWallet sends nothing but
 * the stored Context and Handler. On tag "1", the response's data object is mapped with Gson into
 * a WalletDataVO and passed to selectWalletSuccess. A parse error gives a fixed retry message, and
 * any other tag is handed to requestFailed as received.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.WalletModel;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.view.microbusiness.WalletView;

import org.json.JSONObject;

/**
 * 小微商城-我的钱包
 *
 */
public class WalletPresenter {
    private Context mContext;
    private Handler mHandler;
    private WalletModel walletModel;
    private WalletView walletView;
    SharedPreferencesUtil sp;
    public WalletPresenter(Context mContext,Handler mHandler,WalletView walletView){
        this.walletView = walletView;
        walletModel =new WalletModel();
        this.mContext =mContext;
        this.mHandler =mHandler;
        sp =new SharedPreferencesUtil(mContext);
    }

    /**
     * 查询钱包余额
     */
    public void selectWallet(){
        walletModel.selectWallet(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String requestTag, String result) {
                if ("1".equals(requestTag)){
                    try {
                        // A missing or non-object "data" field, or JSON that Gson cannot map,
                        // throws into the catch below, so the view gets the fixed retry message
                        // instead of a partly filled WalletDataVO.
                        JSONObject jsonObject =new JSONObject(result).getJSONObject("data");
                        WalletDataVO walletDataVO =new Gson().fromJson(jsonObject.toString(), WalletDataVO.class);
                        walletView.selectWalletSuccess(walletDataVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        walletView.requestFailed("获取钱包余额失败,请稍后重试!");
                    }
                }else if("-100".equals(requestTag)) {
                    // -100 is forwarded as the literal tag, the same way the else branch forwards
                    // any other tag.
                    walletView.requestFailed("-100");

                }else{
                    walletView.requestFailed(requestTag);
                }

            }
        });

    }


}
