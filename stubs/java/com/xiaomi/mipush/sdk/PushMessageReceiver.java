// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk) PushMessageReceiver: the base of the
// app's Xiaomi receiver. It turns this broadcast into the callbacks:
//   action  com.xiaomi.mipush.sdk.STAND_IN_EVENT
//   extra   "event":  "pass_through" / "arrived" / "clicked"
//                         -> onReceivePassThroughMessage / onNotificationMessageArrived /
//                            onNotificationMessageClicked ("description", "extra" Bundle of strings)
//                     "register" -> onReceiveRegisterResult, "command" -> onCommandResult
//                         ("command", "arguments" string ArrayList, "result_code" long, "reason")
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // In the real SDK, these callbacks come from the SDK's own intents. Here, an absent
        // result_code reads as 0, which means success, and an absent or unknown event calls no
        // callback.
        String event = intent.getStringExtra("event");
        if ("register".equals(event) || "command".equals(event)) {
            ArrayList<String> arguments = intent.getStringArrayListExtra("arguments");
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                    arguments == null ? new ArrayList<String>() : arguments,
                    intent.getLongExtra("result_code", 0), intent.getStringExtra("reason"));
            if ("register".equals(event)) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
            return;
        }
        Map<String, String> extra = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extra.put(key, bundle.getString(key));
            }
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("description"), extra);
        if ("pass_through".equals(event)) {
            onReceivePassThroughMessage(context, message);
        } else if ("arrived".equals(event)) {
            onNotificationMessageArrived(context, message);
        } else if ("clicked".equals(event)) {
            onNotificationMessageClicked(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
