// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.base) ConversationInfo: one
// entry of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.Serializable;

/**
 * Plain serializable holder for one conversation-list entry; setType stores a type that this stub
 * never returns.
 */
public class ConversationInfo implements Serializable {
    private int type;
    private String id;
    private boolean group;
    private String title;
    private int unRead;
    private MessageInfo lastMessage;

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }
}
