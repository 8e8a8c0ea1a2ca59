/*
 * Builds a ChatInfo the way the conversation list passes it, opens ChatActivity_ with it under the
 * chatInfo extra, and sends one message through the input box. A second activity built from the
 * same intent must then load that one message again. This shows the send was stored and not only
 * drawn.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat opened as the conversation list opens it shows its messages and sends one. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void sentMessageIsShownAndKeptInTheConversation() throws Exception {
        // Clearing the conversation store first means the counts of 1 below depend only on the
        // message this test sends.
        ConversationManagerKit.getInstance().clear();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId("13800000001");
        chatInfo.setChatName("小王的微店");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity_.class);
        intent.putExtra("chatInfo", chatInfo);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity_.class, intent).setup().get();
        assertEquals("小王的微店", ((TextView) activity.findViewById(R.id.chatName)).getText().toString());

        ((EditText) activity.findViewById(R.id.messageET)).setText("还有货吗");
        activity.findViewById(R.id.sendBtn).performClick();

        RecyclerView messageRV = (RecyclerView) activity.findViewById(R.id.messageRV);
        // Waiting for exactly one child means the sent message is drawn and nothing else is in the
        // list.
        StandIn.waitFor(() -> messageRV.getChildCount() == 1);
        // The text must land in the row's right_msg view, and the input box must be emptied after
        // sending.
        assertEquals("还有货吗", ((TextView) messageRV.getChildAt(0).findViewById(R.id.right_msg)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.messageET)).getText().toString());

        // Reopening the chat reads the message back from the conversation store.
        ChatActivity again = Robolectric.buildActivity(ChatActivity_.class, intent).setup().get();
        // The item count is read straight from the adapter with no wait, so the stored message
        // must already be loaded during setup.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.messageRV)).getAdapter().getItemCount());
    }
}
