// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk) MzPushMessageReceiver: the base of the
// app's Meizu receiver. It turns this broadcast into the callbacks:
//   action  com.meizu.cloud.pushsdk.STAND_IN_EVENT
//   extra   "event":  "message"        -> onMessage(Context, String)  ("content")
//                     "message_intent" -> onMessage(Context, Intent)  (the broadcast itself)
//                     "arrived"        -> onUpdateNotificationBuilder, then onNotificationArrived
//                     "clicked" / "deleted" -> onNotificationClicked / onNotificationDeleted
//                                         (all three: "content", "self_define_content" JSON)
//                     "register"       -> onRegister and onRegisterStatus ("push_id")
//                     "unregister"     -> onUnRegister and onUnRegisterStatus ("success" boolean)
//                     "push_status" / "sub_tags" / "sub_alias"
//                                      -> onPushStatus / onSubTagsStatus / onSubAliasStatus
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        MzPushMessage message = new MzPushMessage(intent.getStringExtra("content"), intent.getStringExtra("self_define_content"));
        if ("message".equals(event)) {
            onMessage(context, intent.getStringExtra("content"));
        } else if ("message_intent".equals(event)) {
            onMessage(context, intent);
        } else if ("arrived".equals(event)) {
            onUpdateNotificationBuilder(new PushNotificationBuilder());
            onNotificationArrived(context, message);
        } else if ("clicked".equals(event)) {
            onNotificationClicked(context, message);
        } else if ("deleted".equals(event)) {
            onNotificationDeleted(context, message);
        } else if ("register".equals(event)) {
            onRegister(context, intent.getStringExtra("push_id"));
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra("push_id")));
        } else if ("unregister".equals(event)) {
            onUnRegister(context, intent.getBooleanExtra("success", false));
            onUnRegisterStatus(context, new UnRegisterStatus());
        } else if ("push_status".equals(event)) {
            // In this stub, the push-switch, tag and alias statuses are built with no arguments
            // and read nothing from the broadcast. The Meizu SDK instead passes status objects
            // filled from the push service's reply, such as its code and message.
            onPushStatus(context, new PushSwitchStatus());
        } else if ("sub_tags".equals(event)) {
            onSubTagsStatus(context, new SubTagsStatus());
        } else if ("sub_alias".equals(event)) {
            onSubAliasStatus(context, new SubAliasStatus());
        }
    }

    public abstract void onMessage(Context context, String message);

    public abstract void onMessage(Context context, Intent intent);

    public abstract void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder);

    public abstract void onNotificationArrived(Context context, MzPushMessage message);

    public abstract void onNotificationClicked(Context context, MzPushMessage message);

    public abstract void onNotificationDeleted(Context context, MzPushMessage message);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public abstract void onRegister(Context context, String registerId);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);
}
