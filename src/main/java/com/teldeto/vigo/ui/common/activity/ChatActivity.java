package com.teldeto.vigo.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 聊天: 显示与 chatInfo 的会话消息, 发送一条消息
 */
@EActivity(R.layout.activity_chat)
public class ChatActivity extends NewBaseActivity {

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView chatName;
    @ViewById
    LinearLayout messageLL;
    @ViewById
    EditText messageET;
    @ViewById
    Button sendBtn;

    ChatInfo chatInfo;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            finish();
            return;
        }
        chatName.setText(replaceStrNULL(chatInfo.getChatName()));
        showMessages();
    }

    private void showMessages() {
        messageLL.removeAllViews();
        for (MessageInfo messageInfo : ConversationManagerKit.getInstance().getMessages(chatInfo.getId())) {
            View view = getLayoutInflater().inflate(R.layout.chat_message_item, messageLL, false);
            ((TextView) view.findViewById(R.id.messageTime)).setText(replaceStrNULL(messageInfo.getMsgTimeStr()));
            ((TextView) view.findViewById(R.id.messageContent)).setText(String.valueOf(messageInfo.getExtra()));
            messageLL.addView(view);
        }
    }

    @Click
    void sendBtn() {
        String content = getTextStr(messageET);
        if ("".equals(content)) {
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setExtra(content);
        messageInfo.setMsgTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ConversationManagerKit.getInstance().addMessage(chatInfo, messageInfo);
        messageET.setText("");
        showMessages();
    }

    @Click
    void headLeft() {
        setResult(RESULT_OK);
        finish();
    }
}
