// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent.push.handler) GetTokenHandler:
// result of asking for a push token (0 = asked; the token itself comes to the PushReceiver).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
