// Stand-in for the Huawei HMS push SDK (com.huawei.hms.support.api.push) PushReceiver: the base of
// the app's Huawei receiver. It turns this broadcast into the callbacks:
//   action  com.huawei.hms.support.api.push.STAND_IN_EVENT   (ACTION)
//   extra   "event":  "token"      -> onToken(Context, String, Bundle)  ("token"; the Bundle = extras)
//                     "push_msg"   -> onPushMsg(Context, byte[], Bundle) ("msg" byte[]); when that
//                                     returns false, onPushMsg(Context, byte[], String) ("token")
//                     "push_state" -> onPushState ("state" boolean)
//                     "event"      -> onEvent ("event_type" = an Event name)
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.huawei.hms.support.api.push.STAND_IN_EVENT";

    public enum Event {
        NOTIFICATION_OPENED
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        Bundle extras = intent.getExtras();
        if ("token".equals(event)) {
            onToken(context, intent.getStringExtra("token"), extras);
        } else if ("push_msg".equals(event)) {
            byte[] msg = intent.getByteArrayExtra("msg");
            if (!onPushMsg(context, msg, extras)) {
                onPushMsg(context, msg, intent.getStringExtra("token"));
            }
        } else if ("push_state".equals(event)) {
            onPushState(context, intent.getBooleanExtra("state", false));
        } else if ("event".equals(event)) {
            onEvent(context, Event.valueOf(intent.getStringExtra("event_type")), extras);
        }
    }

    public void onToken(Context context, String token) {
    }

    public void onToken(Context context, String token, Bundle extras) {
        onToken(context, token);
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
