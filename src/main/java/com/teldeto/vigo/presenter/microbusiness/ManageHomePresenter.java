/*
 * Fetches the shop's settings through SettingShopModel and caches them in shared preferences for
 * other screens to read. The constructor builds both the model and the preferences helper from the
 * given context. selectInfo gives the model a callback that, on response code "1", parses the
 * "data" object into an ApplyStoreSendVO, writes it and several of its fields under fixed keys,
 * and then notifies the view through selectSucess.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SettingShopModel;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.microbusiness.ManageHomeView;

import org.json.JSONObject;

public class ManageHomePresenter {

    private SettingShopModel settingShopModel;

    private Context mContext;

    private Handler mHandler;

    private ManageHomeView manageHomeView;

    SharedPreferencesUtil sp;

    public ManageHomePresenter(Context context, Handler handler, ManageHomeView view) {

        this.manageHomeView = view;

        this.settingShopModel = new SettingShopModel();

        this.mContext = context;

        this.mHandler = handler;

        sp = new SharedPreferencesUtil(mContext);

    }

    public void selectInfo(SendVO sendVO) {

        // The boolean argument is passed to the model unchanged. Any code other than "1" ends the
        // callback without touching preferences or the view.
        this.settingShopModel.selectInfo(this.mContext, this.mHandler, sendVO, false, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功

                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");

                        ApplyStoreSendVO applyStoreSendVO = new Gson().fromJson(
                                jsonData.toString(), ApplyStoreSendVO.class);

                        // The stored value is Gson's re-serialisation of the parsed object, not
                        // the raw server JSON, so only the fields that ApplyStoreSendVO declares
                        // are kept.
                        sp.addAttribute("shop_info", new Gson().toJson(applyStoreSendVO));

                        sp.addAttribute("shop_url", applyStoreSendVO.getMicroHeadUrl());

                        sp.addAttribute("shop_name", applyStoreSendVO.getMicroName());

                        sp.addAttribute("user_name", applyStoreSendVO.getUserName());

                        sp.addAttribute("shop_tel", applyStoreSendVO.getPhoneNumber());

                        sp.addAttribute("express_agreement_method", applyStoreSendVO.getExpressAgreementMethod());

                        sp.addAttribute("connection_method", applyStoreSendVO.getConnectionMethod());

                        sp.addAttribute("export_print", applyStoreSendVO.getExportPrint());

                        // This runs only after every key is written, so the view can read the
                        // fresh values here. If parsing throws, the stack trace is printed and
                        // selectSucess is never called.
                        manageHomeView.selectSucess();

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                    }
                }

            }

        });
    }

}
