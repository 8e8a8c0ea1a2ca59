/*
 * Backs a settings screen: logging out, updating the profile, uploading a file by path, loading
 * the current user's info, and exchanging a WeChat code for account info. Each method makes one
 * SettingModel request with the stored Context and Handler and reacts in an anonymous callback
 * keyed on the status string. select also caches the loaded user info as JSON in shared
 * preferences under "user_info". After a successful load, other readers of that key therefore see
 * the server's latest copy.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.SettingModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.SettingView;

import org.json.JSONObject;

public class SettingPresenter {

    private SettingModel settingModel;
    private SettingView settingView;

    private Context mContext;
    private Handler mHandler;

    /**
     * This preferences helper is built from the same context, and select writes the user-info
     * cache through it.
     */
    SharedPreferencesUtil sp;

    public SettingPresenter(Context mContext,Handler mHandler,SettingView settingView) {
        this.settingView = settingView;
        this.settingModel = new SettingModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.sp = new SharedPreferencesUtil(this.mContext);
    }

    public void loginOut() {
        settingModel.loginOut(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                // The callback ignores both the status and the body, so loginOutSuccess fires
                // whatever the server answers.
                settingView.loginOutSuccess();
            }
        });
    }

    public void updateUserInfo(DataVO dataVO) {
        // The model expects a SendVO, so the DataVO is wrapped as its data member and nothing else
        // on the SendVO is set.
        SendVO sendVO = new SendVO();
        sendVO.setData(dataVO);
        settingModel.updateUserInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    settingView.modifySuccess();
                }else if("-100".equals(s)){
                    settingView.requestFailed("-100");
                }else{
                    settingView.requestFailed(s);
                }
            }
        });

    }

    public void upload(String filePath){
        settingModel.upload(mContext, mHandler, filePath, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    String url =null;
                    try {
                        JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                        // A success reply without a "url" field is reported as a bad-parameter
                        // error, which keeps null from being passed to uploadSuccess.
                        if(dataJson.has("url")){
                            url = dataJson.getString("url");
                            settingView.uploadSuccess(url);
                        }else{
                            settingView.requestFailed("返回参数有误,请联系管理员!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        settingView.requestFailed("获取失败,请稍后重试!");
                    }
                }else if("-100".equals(s)){
                    settingView.requestFailed("-100");
                }else{
                    settingView.requestFailed(s);
                }
            }
        });
    }

    public void select() {
        settingModel.selectInfo(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    try {
                        UserInfoVO infoVO = null;
                        JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                        infoVO = new Gson().fromJson(dataJson.toString(), UserInfoVO.class);
                        // The cache is written before selectSuccess, so the view can read
                        // "user_info" inside that callback. Re-serializing keeps only the fields
                        // UserInfoVO declares.
                        sp.addAttribute("user_info", new Gson().toJson(infoVO));
                        settingView.selectSuccess(infoVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        settingView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {
                    settingView.requestFailed("-100");

                } else {
                    settingView.requestFailed(s);
                }

            }
        });
    }

    /**
     * The code is sent to the model unchanged. On status "1", the view gets a WechatInfoVO parsed
     * from "data".
     */
    public void getWechatInfo(String code) {
        settingModel.getWechatInfo(mContext, mHandler, code, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                        try {
                            JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                            WechatInfoVO wechatInfoVO = new Gson().fromJson(dataJson.toString(), WechatInfoVO.class);
                            settingView.getWechatSuccess(wechatInfoVO);
                        }catch (Exception e){
                            e.printStackTrace();
                            // Parse failures here show the WeChat-authorization-failed text
                            // instead of the general fetch message.
                            settingView.requestFailed("微信授权失败,请稍候重试！");
                        }
                }else if ("-100".equals(s)) {
                    settingView.requestFailed("-100");
                }else{
                    settingView.requestFailed(s);
                }
            }
        });
    }
}
