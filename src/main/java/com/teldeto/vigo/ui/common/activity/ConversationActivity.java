/*
 * Shows the conversation list from the Tencent chat UI kit without its title bar, and opens the
 * chat screen for whichever conversation is tapped.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会话界面
 */
@EActivity(R.layout.conversation_activity)
public class ConversationActivity extends NewBaseActivity {

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.transparent);
        sp = new SharedPreferencesUtil(this);

        // The conversation layout is looked up by hand, so init must run after the content view is
        // set. initDefault prepares the list before the item click listener is attached to it.
        mConversationLayout = findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault();
        TitleBarLayout titleBarLayout = mConversationLayout.findViewById(R.id.conversation_title);
        titleBarLayout.setVisibility(View.GONE);
        //点击会话打开聊天界面
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ChatInfo chatInfo = new ChatInfo();
                // A group conversation opens as a Group chat and any other as a one-to-one C2C
                // chat; the id and title are copied from the tapped conversation.
                chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                Intent intent = new Intent(ConversationActivity.this, ChatActivity_.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Click
    void headLeft() {
        // The header's back button closes this screen and returns to the one below it in the task.
        finish();
    }

    SharedPreferencesUtil sp;
    ConversationLayout mConversationLayout;

    @ViewById
    ImageButton headLeft;

}
