// Stand-in for the Tencent IM SDK (com.tencent.imsdk) TIMOfflinePushSettings: whether offline push is on.
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
