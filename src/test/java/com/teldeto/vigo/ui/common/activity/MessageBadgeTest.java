package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 15/2: a pushed order message reaches the main screen, whose message tab then shows the red dot.
 * Job 11: order messages read from the message tab leave no dot on the next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageBadgeTest {

    @Test
    public void pushedMessageShowsTheDot() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(main);
        sp.addAttribute("login_status", "Y");
        sp.addAttribute("user_code", "U100");
        View tabs = (View) main.messageTV.getParent();
        assertFalse(redDotShown(tabs));

        main.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).setPackage(main.getPackageName())
                .putExtra("event", "showed").putExtra("content", "您有新的订单")
                .putExtra("custom_content", "{\"key\":\"1A\"}"));
        ShadowLooper.idleMainLooper();

        assertTrue(redDotShown(tabs));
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
