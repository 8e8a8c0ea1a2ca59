// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation) ConversationListLayout:
// one row per conversation (title, last message, time, unread count), with click and long-click
// listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Each conversation is a plain TextView row in a LinearLayout, unlike TUIKit's list, which is a
 * RecyclerView whose adapter builds item views with avatars.
 */
public class ConversationListLayout extends LinearLayout {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * Every call drops all rows and builds them again from the given list. TUIKit's list instead
     * refreshes through its adapter.
     */
    void show(List<ConversationInfo> infos) {
        removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            final int position = i;
            final ConversationInfo info = infos.get(i);
            TextView row = new TextView(getContext());
            row.setPadding(24, 24, 24, 24);
            StringBuilder text = new StringBuilder(info.getTitle() == null ? info.getId() : info.getTitle());
            if (info.getUnRead() > 0) {
                text.append(" (").append(info.getUnRead()).append(')');
            } else if (info.getUnRead() < 0) {
                text.append(" •");
            }
            MessageInfo last = info.getLastMessage();
            if (last != null) {
                text.append('\n').append(last.getExtra());
                if (last.getMsgTimeStr() != null) {
                    text.append("  ").append(last.getMsgTimeStr());
                }
            }
            row.setText(text);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, info);
                    }
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener == null) {
                        return false;
                    }
                    onItemLongClickListener.OnItemLongClick(v, position, info);
                    return true;
                }
            });
            addView(row);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
