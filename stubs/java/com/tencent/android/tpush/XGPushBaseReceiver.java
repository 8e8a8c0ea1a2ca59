// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush) XGPushBaseReceiver: the base of
// the app's XG receiver. It turns this broadcast into the callbacks:
//   action  com.tencent.android.tpush.STAND_IN_EVENT   (ACTION)
//   extra   "event":  "text"        -> onTextMessage
//                     "showed"      -> onNotifactionShowedResult  ("content", "custom_content")
//                     "clicked"     -> onNotifactionClickedResult ("action_type" long, "custom_content")
//                     "register"    -> onRegisterResult   ("error_code" int)
//                     "unregister"  -> onUnregisterResult ("error_code" int)
//                     "set_tag"     -> onSetTagResult     ("error_code" int, "tag")
//                     "delete_tag"  -> onDeleteTagResult  ("error_code" int, "tag")
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.tencent.android.tpush.STAND_IN_EVENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        int errorCode = intent.getIntExtra("error_code", 0);
        String customContent = intent.getStringExtra("custom_content");
        if ("text".equals(event)) {
            onTextMessage(context, new XGPushTextMessage());
        } else if ("showed".equals(event)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(intent.getStringExtra("content"), customContent));
        } else if ("clicked".equals(event)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent.getLongExtra("action_type", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE), customContent));
        } else if ("register".equals(event)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult());
        } else if ("unregister".equals(event)) {
            onUnregisterResult(context, errorCode);
        } else if ("set_tag".equals(event)) {
            onSetTagResult(context, errorCode, intent.getStringExtra("tag"));
        } else if ("delete_tag".equals(event)) {
            onDeleteTagResult(context, errorCode, intent.getStringExtra("tag"));
        }
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notification);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);
}
