// Stand-in for the Tencent IM SDK (com.tencent.imsdk) TIMManager: a plain, in-process login state
// (the real SDK works in a native library that a JVM cannot load). It keeps the logged-in user,
// the offline push settings and the push token handed to it.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private String loginUser;
    private TIMOfflinePushSettings offlinePushSettings;
    private String offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Called by the TUIKit stand-in's login. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "invalid identifier or userSig");
            return;
        }
        loginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        loginUser = null;
        offlinePushToken = null;
        callBack.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    /** The token of the phone's push service, for offline messages to this user. */
    public void setOfflinePushToken(String token, TIMCallBack callBack) {
        if (loginUser == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        if (offlinePushSettings == null || !offlinePushSettings.enabled) {
            callBack.onError(6015, "offline push is off");
            return;
        }
        offlinePushToken = token;
        callBack.onSuccess();
    }
}
