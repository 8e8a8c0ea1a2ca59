/*
 * Feeds the shop page of MyShopFragmentView from AccountManageModel. selectInfo loads the shop
 * profile, caches its head image URL, name, owner name, phone and (if present) type through
 * SharedPreferencesUtil, then hands the profile to the view. getTodayBalance loads wallet figures,
 * and updateMsgStatus sends a status update with no callback. selectInfo tells the view nothing on
 * failure, whereas getTodayBalance reports failures.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.AccountManageModel;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.view.common.MyShopFragmentView;

import org.json.JSONObject;

public class MyShopFragmentPresenter {
    private AccountManageModel accountManageModel;
    private MyShopFragmentView myShopFragmentView;
    private Context mContext;
    private Handler mHandler;
    SharedPreferencesUtil sp;

    public MyShopFragmentPresenter(Context mContext, Handler mHandler, MyShopFragmentView myShopFragmentView) {
        this.accountManageModel = new AccountManageModel();
        this.myShopFragmentView = myShopFragmentView;
        this.mContext = mContext;
        this.mHandler = mHandler;

        sp = new SharedPreferencesUtil(mContext);
    }

    public void selectInfo (SendVO sendVO) {

        // The boolean true is handed to the model as it is, the same as in getTodayBalance, while
        // updateMsgStatus passes false.
        accountManageModel.selectInfo(mContext, mHandler, sendVO, true, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        JSONObject data = temp.getJSONObject("data");

                        ApplyStoreSendVO dataVO = new Gson().fromJson(data.toString(), ApplyStoreSendVO.class);

                        // Values are cached before the view is notified, so by the time
                        // selectSuccess runs the preferences already hold the new shop details.
                        sp.addAttribute("shop_url", dataVO.getMicroHeadUrl());
                        sp.addAttribute("shop_name", dataVO.getMicroName());
                        sp.addAttribute("user_name", dataVO.getUserName());
                        sp.addAttribute("shop_tel", dataVO.getPhoneNumber());
                        // user_type is only overwritten when the response carries a type, so a
                        // value stored earlier, such as the one login writes, survives a null.
                        if(dataVO.getMicroType() != null){
                            sp.addAttribute("user_type", dataVO.getMicroType());
                        }

                        myShopFragmentView.selectSuccess(dataVO);
                    } catch (Exception e) {
                        // Unlike getTodayBalance, a failed parse or a code other than "1" sends
                        // nothing to the view.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getTodayBalance (SendVO sendVO) {

        accountManageModel.getTodayBalance(mContext, mHandler, sendVO, true, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);


                        JSONObject data = temp.getJSONObject("data");

                        WalletDataVO dataVO = new Gson().fromJson(data.toString(), WalletDataVO.class);

                        myShopFragmentView.selectWalletSuccess(dataVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse errors get a fixed message, while server failure codes are passed
                        // on as they are below.
                        myShopFragmentView.requestFailed("获取营业额失败,请稍后重试!");
                    }
                } else if("-100".equals(code)) {
                    myShopFragmentView.requestFailed("-100");
                } else {
                    myShopFragmentView.requestFailed(code);
                }
            }
        });
    }

    public void updateMsgStatus (String userId) {
        // No callback is given, so this presenter never learns the outcome of the update.
        accountManageModel.updateMsgStatus(mContext, mHandler, userId, false,null);
    }
}
