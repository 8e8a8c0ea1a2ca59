// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation) ConversationManagerKit:
// the in-memory conversation list of the logged-in user. ConversationLayout shows it; a chat adds
// its messages to it with addMessage and reads them back with getMessages. Entries set on top
// come first, the others newest first.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();
    private final Set<String> topIds = new LinkedHashSet<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void setConversationTop(String id, boolean top) {
        if (top) {
            topIds.add(id);
        } else {
            topIds.remove(id);
        }
    }

    /** A chat's message: its conversation becomes the newest, with this message as the last. */
    public void addMessage(ChatInfo chatInfo, MessageInfo message) {
        ConversationInfo info = remove(chatInfo.getId());
        if (info == null) {
            info = new ConversationInfo();
            info.setId(chatInfo.getId());
            info.setGroup(chatInfo.getType() == TIMConversationType.Group);
        }
        info.setTitle(chatInfo.getChatName());
        info.setLastMessage(message);
        conversations.add(0, info);
        List<MessageInfo> list = messages.get(chatInfo.getId());
        if (list == null) {
            messages.put(chatInfo.getId(), list = new ArrayList<>());
        }
        list.add(message);
    }

    /** The messages of one conversation, oldest first. */
    public List<MessageInfo> getMessages(String id) {
        List<MessageInfo> list = messages.get(id);
        return list == null ? new ArrayList<MessageInfo>() : new ArrayList<>(list);
    }

    /** Entries the app made itself replace the stored ones of the same id. */
    void update(List<ConversationInfo> infos) {
        for (ConversationInfo info : infos) {
            int i = indexOf(info.getId());
            if (i < 0) {
                conversations.add(info);
            } else {
                conversations.set(i, info);
            }
        }
    }

    void deleteConversation(String id) {
        remove(id);
        messages.remove(id);
    }

    List<ConversationInfo> getConversations() {
        List<ConversationInfo> shown = new ArrayList<>();
        for (String id : topIds) {
            for (ConversationInfo info : conversations) {
                if (id.equals(info.getId())) {
                    shown.add(info);
                }
            }
        }
        for (ConversationInfo info : conversations) {
            if (!topIds.contains(info.getId())) {
                shown.add(info);
            }
        }
        return shown;
    }

    /** Negative unread values only mark an entry; they count as none. */
    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo info : conversations) {
            total += Math.max(0, info.getUnRead());
        }
        return total;
    }

    public void clear() {
        conversations.clear();
        messages.clear();
    }

    private int indexOf(String id) {
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private ConversationInfo remove(String id) {
        int i = indexOf(id);
        return i < 0 ? null : conversations.remove(i);
    }
}
