// Stand-in for the vivo push SDK (com.vivo.push) PushClient: turning push on gives the app a
// registration id (made once per process).
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
