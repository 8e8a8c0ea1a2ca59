/*
 * Keeps one process-wide instance that records a push token and whether the IM login is done. It
 * hands the token to TIMManager for offline push only when both are present. The setters only
 * record state, so setPushTokenToTIM must be called again after either one changes.
 */
package com.teldeto.vigo.base.util;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 厂商推送token管理：保存手机厂商推送服务给的token，IM登录后交给IM，用于离线推送
 */
public class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    private String thirdPushToken;
    private boolean isLogin;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * 上传token：未登录IM或还没有token时不上传，等登录后或收到token后再调用
     */
    public void setPushTokenToTIM() {
        if (!isLogin || TextUtils.isEmpty(thirdPushToken)) {
            Log.e("ThirdPushTokenMgr", "setPushTokenToTIM skipped, login: " + isLogin + " token: " + thirdPushToken);
            return;
        }
        // The outcome is only logged, and a failed upload is not retried.
        TIMManager.getInstance().setOfflinePushToken(thirdPushToken, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("ThirdPushTokenMgr", "setOfflinePushToken err code = " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("ThirdPushTokenMgr", "setOfflinePushToken success");
            }
        });
    }
}
