/*
 * Connects the login screen to LoginModel. Each public method sends one request through the model
 * and turns the callback's result code into calls on LoginView, with "1" meaning success. On
 * success, login parses the nested response and saves the user record, login flag, user type, user
 * code and signature through SharedPreferencesUtil. It then tells the view whether the account
 * differs from the one stored before. getWechatInfo and getVerificationCode only report back to
 * the view, and insertLatitude only records when its upload last succeeded.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.LoginModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.json.JSONObject;

public class LoginPresenter {
    private LoginModel loginModel;
    private LoginView loginView;
    private Context mContext;
    private Handler mHandler;
    /**
     * Used by login's callback to read the previous user code and then write the new session
     * values.
     */
    SharedPreferencesUtil sp;

    public LoginPresenter(Context mContext, Handler mHandler,LoginView loginView) {
        this.loginView = loginView;
        this.loginModel = new LoginModel();
        this.mContext = mContext;
        this.mHandler = mHandler;

        sp = new SharedPreferencesUtil(mContext);
    }

    public void login () {
        LoginSendVO loginSendVO = loginView.getLoginSendVO ();

        // The model performs the request, and the callback below receives a result code plus the
        // raw response body.
        loginModel.login(mContext, mHandler, loginSendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        // The user record sits two levels down under data.data, while the
                        // signature is the sibling field data.userSig.
                        JSONObject data = temp.getJSONObject("data");

                        JSONObject user = data.getJSONObject("data");
                        UserInfoVO dataVO = new Gson ().fromJson(user.toString(), UserInfoVO.class);

                        String sig = data.getString("userSig");

                        // The comparison must run before user_code is overwritten below, or it
                        // would always compare the new value with itself. If the parsed user code
                        // is null, equals throws and the catch reports the fixed failure message
                        // instead of logging in.
                        boolean isDif = false;
                        if(!dataVO.getUserCode().equals(sp.getAttribute("user_code"))){
                            isDif = true;
                        }

                        //保存登录信息
                        sp.addAttribute("user_info", new Gson ().toJson(dataVO));
                        sp.addAttribute("login_status", "Y");
                        sp.addAttribute("user_type", dataVO.getUserType());
                        sp.addAttribute("user_code", dataVO.getUserCode());

                        //sig验证
                        sp.addAttribute("user_sig", sig);

                        // Called only after every value above has been saved.
                        loginView.loginSuccess(isDif);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // All parsing and the user code comparison come before the first write, so
                        // a JSON error here leaves the stored login values as they were.
                        loginView.requestFailed("登录失败,请稍后重试!");
                    }
                } else if("-100".equals(code)) {
                    loginView.requestFailed("-100");
                } else {
                    // Any other code is handed to the view unchanged, just as "-100" is in the
                    // branch above.
                    loginView.requestFailed(code);
                }
            }
        });
    }

    public void getVerificationCode (DataVO dataVO) {
        loginModel.getVerificationCode(mContext, mHandler, dataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                // Success is silent here; only a code other than "1" reaches the view, with a
                // fixed message.
                if (!"1".equals(code)) {
                    loginView.requestFailed("短信验证码获取失败！");
                }
            }
        });
    }

    public void getWechatInfo (String token) {
        loginModel.getWechatInfo(mContext, mHandler, token, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        JSONObject data = temp.getJSONObject("data");

                        // The whole data object maps directly onto WechatInfoVO, with no nesting
                        // as in login.
                        WechatInfoVO dataVO = new Gson ().fromJson(data.toString(), WechatInfoVO.class);

                        loginView.getWechatSuccess(dataVO);

                    } catch (Exception e) {
                        e.printStackTrace();
                        loginView.requestFailed("微信授权失败,请稍候重试！");
                    }
                } else if("-100".equals(code)) {
                    loginView.requestFailed("-100");
                } else {
                    loginView.requestFailed(code);
                }
            }
        });
    }

    public void insertLatitude (SendVO sendVO) {
        // A null handler is passed, and the view is told nothing whichever way the request ends.
        loginModel.insertLatitude(mContext, null, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    // A new SharedPreferencesUtil is created for this one write, and the current
                    // epoch milliseconds are stored as a decimal string.
                    SharedPreferencesUtil sp = new SharedPreferencesUtil(mContext);
                    sp.addAttribute("insert_latitude_time", System.currentTimeMillis () + "");
                }
            }
        });
    }
}
