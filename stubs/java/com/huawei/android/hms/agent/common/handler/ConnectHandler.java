// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent.common.handler) ConnectHandler:
// result of connecting to HMS (0 = connected).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
