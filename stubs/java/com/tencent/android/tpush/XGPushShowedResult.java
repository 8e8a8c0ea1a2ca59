// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush) XGPushShowedResult: a
// notification that was shown, with its text and its custom key-value JSON.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String content;
    private final String customContent;

    XGPushShowedResult(String content, String customContent) {
        this.content = content;
        this.customContent = customContent;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
