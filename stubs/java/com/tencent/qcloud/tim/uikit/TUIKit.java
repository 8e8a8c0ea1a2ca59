// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit) TUIKit: IM login through the plain
// com.tencent.imsdk stand-in, and the unread count of the in-memory conversation list.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class TUIKit {
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static int getNumberOfUnreadMessages() {
        return ConversationManagerKit.getInstance().getUnreadTotal();
    }
}
