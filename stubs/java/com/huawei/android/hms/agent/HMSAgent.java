// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent) HMSAgent: connect, then ask for a
// push token. The token (made once per process) is delivered to the app's PushReceiver as the
// "token" broadcast that PushReceiver documents.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public class HMSAgent {
    private static Context context;

    public static void connect(Activity activity, ConnectHandler callback) {
        context = activity.getApplicationContext();
        callback.onConnect(0);
    }

    public static class Push {
        private static String token;

        public static void getToken(GetTokenHandler handler) {
            if (context == null) {
                handler.onResult(-1);
                return;
            }
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            handler.onResult(0);
            context.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(context.getPackageName())
                    .putExtra("event", "token").putExtra("token", token));
        }
    }
}
