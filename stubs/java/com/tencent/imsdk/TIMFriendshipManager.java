// Stand-in for the Tencent IM SDK (com.tencent.imsdk) TIMFriendshipManager: the own profile,
// kept in memory for the logged-in user.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(Map<String, Object> profile, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        selfProfile.putAll(profile);
        callBack.onSuccess();
    }
}
