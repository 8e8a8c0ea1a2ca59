/*
 * Shows one conversation's messages and lets the user add outgoing ones. init reads the ChatInfo
 * extra, sets the title and fills the list. showMessages rebuilds the whole list from
 * ConversationManagerKit for chatInfo's id. sendBtn stores a new self-sent message through the
 * same kit and then calls showMessages, so the list always mirrors what the kit holds.
 */
package com.teldeto.vigo.ui.common.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.ui.supplier.adapter.PrivateChatAdapter;
import com.teldeto.vigo.ui.supplier.vo.PrivateChatMessageVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
    RecyclerView messageRV;
    @ViewById
    EditText messageET;
    @ViewById
    Button sendBtn;

    /**
     * Set once in init from the "chatInfo" extra and read by every later method, so they depend on
     * init getting past the null check.
     */
    ChatInfo chatInfo;
    PrivateChatAdapter privateChatAdapter;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        // Without the return below, init would keep running after finish(), and
        // chatInfo.getChatName() would throw on the null.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            finish();
            return;
        }
        chatName.setText(replaceStrNULL(chatInfo.getChatName()));
        privateChatAdapter = new PrivateChatAdapter(this);
        showMessages();
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(privateChatAdapter);
    }

    private void showMessages() {
        List<PrivateChatMessageVO> list = new ArrayList<PrivateChatMessageVO>();
        // Each call starts from an empty list and copies every stored message, so a message added
        // elsewhere appears on the next call. A null extra becomes the text "null" through
        // String.valueOf.
        for (MessageInfo messageInfo : ConversationManagerKit.getInstance().getMessages(chatInfo.getId())) {
            PrivateChatMessageVO vo = new PrivateChatMessageVO();
            vo.setMessage(String.valueOf(messageInfo.getExtra()));
            // 0: 对方消息显示在左侧, 1: 自己的消息显示在右侧
            vo.setType(messageInfo.isSelf() ? 1 : 0);
            list.add(vo);
        }
        privateChatAdapter.notifyDataSetChanged(list);
    }

    @Click
    void sendBtn() {
        String content = getTextStr(messageET);
        // Only an exactly empty string is skipped; whether blank input counts as empty depends on
        // getTextStr.
        if ("".equals(content)) {
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setExtra(content);
        messageInfo.setSelf(true);
        // Stamped to the minute using the device clock and default time zone.
        messageInfo.setMsgTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ConversationManagerKit.getInstance().addMessage(chatInfo, messageInfo);
        messageET.setText("");
        showMessages();
    }

    @Click
    void headLeft() {
        // Back always reports RESULT_OK, whether or not anything was sent.
        setResult(RESULT_OK);
        finish();
    }
}
