// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation) ConversationLayout: the
// title bar that the app's layout puts in it (conversation_title) over the list of
// ConversationManagerKit's conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * ConversationLayout is a plain vertical LinearLayout here, unlike TUIKit's, which is a
 * RelativeLayout.
 */
public class ConversationLayout extends LinearLayout {
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The stored list is shown at once, without any IM SDK call, unlike TUIKit's initDefault,
     * which loads the conversations through the IM SDK and a callback.
     */
    public void initDefault() {
        if (conversationList == null) {
            conversationList = new ConversationListLayout(getContext());
            addView(conversationList);
        }
        conversationList.show(ConversationManagerKit.getInstance().getConversations());
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void onRefreshConversation(List<ConversationInfo> infos) {
        ConversationManagerKit.getInstance().update(infos);
        conversationList.show(ConversationManagerKit.getInstance().getConversations());
    }

    public void deleteConversation(int index, ConversationInfo info) {
        ConversationManagerKit.getInstance().deleteConversation(info.getId());
        conversationList.show(ConversationManagerKit.getInstance().getConversations());
    }

    public int getUnreadTotal() {
        return ConversationManagerKit.getInstance().getUnreadTotal();
    }
}
