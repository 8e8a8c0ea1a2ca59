// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation) ConversationLayout: a
// title bar (id conversation_title of the app, added when the layout holds none) over the list of
// ConversationManagerKit's conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationLayout extends LinearLayout {
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        int titleId = getResources().getIdentifier("conversation_title", "id", getContext().getPackageName());
        if (titleId != 0 && findViewById(titleId) == null) {
            TitleBarLayout titleBar = new TitleBarLayout(getContext());
            titleBar.setId(titleId);
            addView(titleBar, 0);
        }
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
