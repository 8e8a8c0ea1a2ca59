/*
 * Sends XG push broadcasts to the application and checks what the receiver stored and which
 * broadcasts it sent on. notify() addresses each intent to the app's own package and drains the
 * main looper, so the receiver has run before any assertion. Both notifications carry the custom
 * key 1A. The test therefore expects one record found by that key, two messages for the user, an
 * order count of "2" and two broadcasts to the message fragment's action.
 */
package com.teldeto.vigo.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.MessageDateModel;
import com.teldeto.vigo.db.MessageRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An XG notification broadcast reaches the manifest's MessageReceiver, which stores it and tells the message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageReceiverTest {

    private void notify(Application app, String content) {
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra("event", "showed").putExtra("content", content)
                .putExtra("custom_content", "{\"key\":\"1A\"}"));
        // Broadcast delivery is queued on the main looper. Without idling it, the receiver would
        // not yet have run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderNotificationIsStoredCountedAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored messages are looked up under U100 below, which matches the user_code written
        // here before the first broadcast.
        new SharedPreferencesUtil(app).addAttribute("user_code", "U100");

        notify(app, "您有新的订单");
        notify(app, "订单已付款");

        assertEquals(1, new MessageDateModel(app).findMessage("U100", "1A").size());
        assertEquals(2, new MessageDateModel(app).getMessageByUserCode("U100").size());
        assertEquals("2", new MessageRecordModel(app).getMessageCreateId("U100").get(0).getHomeOrderMessageCount());
        int told = 0;
        // Counts only the intents sent with the fragment's action. The two notifications should
        // produce exactly two.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.teldeto.vigo.ui.common.fragment.UserMessageFragment".equals(sent.getAction())) {
                told++;
            }
        }
        assertEquals(2, told);
    }
}
