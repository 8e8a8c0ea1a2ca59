// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk) MiPushMessage: a notification's text and
// its extra key-values.
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {
    private final String description;
    private final Map<String, String> extra;

    MiPushMessage(String description, Map<String, String> extra) {
        this.description = description;
        this.extra = extra;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
