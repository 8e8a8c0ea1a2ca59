package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import q.rorbin.badgeview.QBadgeView;

/** Job 15/2: a pushed order message reaches the main screen, whose message tab then shows the red dot. */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {

    @Test
    public void pushedMessageShowsTheDot() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(main);
        sp.addAttribute("login_status", "Y");
        sp.addAttribute("user_code", "U100");
        QBadgeView badge = (QBadgeView) main.messageBadge;
        assertEquals("", badge.getBadgeText());

        main.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).setPackage(main.getPackageName())
                .putExtra("event", "showed").putExtra("content", "您有新的订单")
                .putExtra("custom_content", "{\"key\":\"1A\"}"));
        ShadowLooper.idleMainLooper();

        assertFalse(badge.getBadgeText().isEmpty());
    }
}
