// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit) TUIKitImpl: tearing the kit down after logout
// drops the in-memory conversations of the user.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class TUIKitImpl {
    public static void unInit() {
        ConversationManagerKit.getInstance().clear();
    }
}
