// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush) XGPushManager: binds and unbinds
// the app's account for push. No push service is reachable here; messages come as the broadcast
// that XGPushBaseReceiver documents.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    private static String account;

    public static void registerPush(Context context, String account) {
        XGPushManager.account = account;
    }

    public static void delAccount(Context context, String account) {
        if (account != null && account.equals(XGPushManager.account)) {
            XGPushManager.account = null;
        }
    }
}
