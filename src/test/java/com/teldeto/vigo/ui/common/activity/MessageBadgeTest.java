package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 15/2/11: a pushed order message reaches the main screen, whose message tab then shows the red dot till its
 * notices are opened; order messages read from the message tab leave no dot on the next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageBadgeTest {

    @Test
    public void pushedMessageShowsTheDotTillItsNoticesAreOpened() throws Exception {
        StandIn.start();
        StandIn.loginNew("13700000031");
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = screen.get();
        View tabs = (View) main.messageTV.getParent();
        assertFalse(redDotShown(tabs));

        main.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).setPackage(main.getPackageName())
                .putExtra("event", "showed").putExtra("content", "您有新的订单")
                .putExtra("custom_content", "{\"key\":\"1A\"}"));
        ShadowLooper.idleMainLooper();

        assertTrue(redDotShown(tabs));

        // The message tab opens the order notices; back on the main screen the dot is gone.
        main.messageTV.performClick();
        ConversationListLayout rows = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().startsWith("订单通知")) rows.getChildAt(i).performClick();
        }
        screen.pause().resume();
        assertFalse(redDotShown(tabs));
    }

    @Test
    public void readOrderMessagesLeaveNoDotOnTheNextStart() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        StandIn.waitFor(() -> redDotShown((View) main.messageTV.getParent())); // the seeded order message is unread
        main.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).setPackage(main.getPackageName())
                .putExtra("event", "showed").putExtra("content", "您的订单已发货")
                .putExtra("custom_content", "{\"key\":\"1C\"}"));
        main.messageTV.performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.orderMessageRL).performClick();
        openList(shadowOf(main).getNextStartedActivity());

        MainActivity_ again = Robolectric.buildActivity(MainActivity_.class).setup().get();
        openList(new Intent().putExtra("majorClass", "1")); // answered after the new main screen's message query
        assertFalse(redDotShown((View) again.messageTV.getParent()));
    }

    private static void openList(Intent intent) throws Exception {
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity_.class, intent).setup().get();
        StandIn.waitFor(() -> list.messageRV.getChildCount() > 0);
    }

    /** Draws the tab bar (the badge is drawn in its overlay) and looks for the badge's red. */
    private static boolean redDotShown(View view) {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        for (int pixel : pixels) {
            if (pixel == 0xFFE84E40) return true;
        }
        return false;
    }
}
