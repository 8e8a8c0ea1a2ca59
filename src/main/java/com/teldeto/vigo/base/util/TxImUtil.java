/*
 * Links the Tencent IM SDK, its TUIKit layer and vendor push services. imUserLogin logs in with
 * the user_code and user_sig stored through SharedPreferencesUtil, and on success setOfflinePush
 * enables offline push and passes a device push token to ThirdPushTokenMgr. The push path depends
 * on the phone brand: Huawei goes through HMS, vivo through its PushClient, and other brands call
 * setPushTokenToTIM with whatever token the manager already holds. signOut ends the current IM
 * session and tears down TUIKit; setFaceMethod updates that session's avatar and nickname.
 */
package com.teldeto.vigo.base.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;

import java.util.HashMap;
import java.util.Map;

public class TxImUtil {


    /**
     * 设置推送信息
     */
    public static void setOfflinePush(final Activity context) {
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);
        ThirdPushTokenMgr.getInstance().setIsLogin(true);
        if (IMFunc.isBrandHuawei()) {
            // The HMS connect result is only logged. The token request below is issued straight
            // away, without waiting for onConnect.
            HMSAgent.connect(context, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.e("ThirdPushTokenMgr", "huawei push HMS connect end:" + rst);
                }
            });
            getHuaWeiPushToken();
        } else if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 means vivo push was turned on; only then is the registration id read
                    // and handed to the manager as the push token.
                    if (state == 0) {
                        String regId = PushClient.getInstance(context).getRegId();
                        Log.e("ThirdPushTokenMgr", "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        // 获取token后执行上传
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        Log.e("ThirdPushTokenMgr", "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else {

            // No vendor token is fetched for other brands; the manager works with whatever token
            // it already has.
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }

    }

    public static void getHuaWeiPushToken() {
        // The handler receives only a return code, which is logged; no token value passes through
        // this method.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e("ThirdPushTokenMgr", "huawei push get token: end" + rtnCode);
            }
        });
    }

    public static void imUserLogin(final Activity activity) {
        SharedPreferencesUtil spu = new SharedPreferencesUtil(activity);
        String user_id = spu.getAttribute("user_code");
        String user_sig = spu.getAttribute("user_sig");
        Log.e("isImUserLogin", isImUserLogin() + "");
        // getAttribute returns "" for a missing key, so login needs both stored values and no
        // current IM user; otherwise nothing happens.
        if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(user_sig) && !isImUserLogin())// 未登录则登录
        {
            // Offline push is set up only after a successful login; onError does nothing.
            TUIKit.login(user_id, user_sig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                  setOfflinePush(activity);

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        }
    }

    public static Boolean isImUserLogin() {
        // A null login user means there is no IM session; the boxed Boolean result is never null.
        if (TIMManager.getInstance().getLoginUser() == null)
            return false;
        return true;
    }

    //登出
    public static void signOut() {
        // Does nothing when no user is logged in. TUIKit is uninitialised only after logout
        // succeeds; a failed logout is just logged.
        if (isImUserLogin()) {
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.e("ThirdPushTokenMgr", "logout failed. code: " + i + " errmsg: " + s);
                }

                @Override
                public void onSuccess() {
                    Log.e("ThirdPushTokenMgr", "logout Success");
                    TUIKitImpl.unInit();
                }
            });
        }
    }

    /**
     * 设置头像和昵称
     */
    public static void setFaceMethod(UserInfoVO userInfo) {
        // Only a non-empty image and name go into the map. If both are empty, modifySelfProfile is
        // still called with an empty map; a null userInfo makes no call.
        Map<String, Object> profile = new HashMap<>();
        if(userInfo!=null) {
            String userImage = userInfo.getUserImage();
            String userName = userInfo.getUserName();

            if (userImage!=null && !"".equals(userImage)) {
                Log.e("tenxunIM",userImage);
                profile.put("Tag_Profile_IM_Image", userImage);
            }
            if (userName!=null && !"".equals(userName)) {
                Log.e("tenxunIM",userName);
                profile.put("Tag_Profile_IM_Nick", userName);
            }

            TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    //错误码code和错误描述desc，可用于定位请求失败原因
                    Log.e("tenxunIM",code+"");
                }
                @Override
                public void onSuccess() {
                    Log.e("tenxunIM","设置用户资料成功");
                }
            });
        }
    }

}
