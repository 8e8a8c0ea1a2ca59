/*
 * Links an account screen to AccountManageModel. Each public method starts a model request with
 * the stored Context and Handler, and its RequestResultInterface callback turns the reply into a
 * view call. selectWallet maps the reply's "data" object to a WalletDataVO. selectInfo maps "data"
 * to an ApplyStoreSendVO and writes several of its fields through SharedPreferencesUtil before it
 * tells the view. The presenter keeps no request state between calls, so the two methods can run
 * in any order.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.AccountManageModel;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.view.microbusiness.AccountManageView;

import org.json.JSONObject;

/*************************************************************
 *
 *
 *	微商属性:	账号管理
 *
 **************************************************************/
public class AccountManagePresenter {

    private Context mContext;// 上下文

    private Handler mHandler;// 消息处理

    private AccountManageView accountManageView;// 显示界面

    private AccountManageModel accountManageModel;// 数据处理

    /**
     * Preferences helper built from the constructor's Context; only selectInfo writes through it.
     */
    SharedPreferencesUtil sp;

    /**
     * The four references are set once here, so every request this instance makes uses the same
     * Context, Handler and view.
     */
    public AccountManagePresenter(Context mContext, Handler mHandler, AccountManageView accountManageView) {
        this.accountManageView = accountManageView;
        this.accountManageModel = new AccountManageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
        sp = new SharedPreferencesUtil(mContext);

    }

    /**
     * 钱包查询
     */
    public void selectWallet() {
        // Result "1" takes the success path. Any other code, "-100" included, is passed unchanged
        // to requestFailed, so the view gets the raw code string and not a message.
        accountManageModel.selectWallet(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        // Both the parse and the "data" lookup can throw; either way the catch
                        // sends a fixed message to the view instead of calling
                        // selectWalletSuccess.
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        WalletDataVO vo = new Gson().fromJson(arg1.toString(), WalletDataVO.class);

                        accountManageView.selectWalletSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        accountManageView.requestFailed("获取商品失败,请稍后重试!");
                    }

                } else {
                    if ("-100".equals(result)) {
                        accountManageView.requestFailed(result);
                    } else {
                        accountManageView.requestFailed(result);
                    }

                }
            }
        });
    }

    /**
     * 小店查询
     */
    public void selectInfo(SendVO vo) {
        accountManageModel.selectInfo(mContext, mHandler, vo, true, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                // Only result "1" and parse errors reach the view here. Other codes end without
                // any view callback.
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // This local vo hides the SendVO parameter of the same name for the rest
                        // of the callback.
                        ApplyStoreSendVO vo = new Gson().fromJson(arg1.toString(), ApplyStoreSendVO.class);

                        // These four fields are written whatever their value, and all of them
                        // before the view is notified, so selectSuccess runs after the preferences
                        // hold the new shop details.
                        sp.addAttribute("shop_url", vo.getMicroHeadUrl());
                        sp.addAttribute("shop_name", vo.getMicroName());
                        sp.addAttribute("user_name",vo.getUserName());
                        sp.addAttribute("shop_tel",vo.getPhoneNumber());
                        // Only user_type is guarded; a reply without a micro type leaves any
                        // user_type stored earlier untouched.
                        if(vo.getMicroType() != null)
                            sp.addAttribute("user_type",vo.getMicroType());
                        // Reached only if every preference write succeeded; an exception in any of
                        // them skips selectSuccess and reports the fixed failure text instead.
                        accountManageView.selectSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        accountManageView.requestFailed("获取小店信息失败,请稍后重试!");
                    }

                }
            }
        });
    }

}
