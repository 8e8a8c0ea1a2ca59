/*
 * Checks the main screen's tabs and its instant-messaging login. Logged out, the screen starts on
 * HomeFragment, and the user tab at index 3 shows LoginFragment. Logged in as the supplier, the
 * shop tab shows MyShopFragment and its operations area fills with 0.00. The last test sends a
 * push registration broadcast and builds the screen before logging in. The pause and resume must
 * then log TIMManager in as U1100 and hand on the push token, which the test confirms from the
 * ThirdPushTokenMgr log.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Application;
import android.content.Intent;

import com.tencent.imsdk.TIMManager;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.fragment.HomeFragment;
import com.teldeto.vigo.ui.common.fragment.LoginFragment;
import com.teldeto.vigo.ui.common.fragment.MyShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loggedOutTabsShowLogin() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        assertTrue(StandIn.shownFragment(main) instanceof HomeFragment);
        main.userTV.performClick();
        assertEquals(3, main.getCurrentCheckedIndex());
        assertTrue(StandIn.shownFragment(main) instanceof LoginFragment);
    }

    @Test
    public void shopTabShowsTheShopsOperations() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.myShopTV.performClick();
        assertTrue(StandIn.shownFragment(main) instanceof MyShopFragment);
        // The amounts come from the server after the tab shows, so the test polls for 0.00 instead
        // of asserting at once.
        StandIn.waitFor(() -> StandIn.shows(main.findViewById(R.id.storeOperationLL), "0.00"));
    }

    @Test
    public void imLogsInWithTheUserAndTakesThePushToken() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // The phone's push service (Xiaomi) registers and gives its token.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.sdk.STAND_IN_EVENT").setPackage(app.getPackageName())
                .putExtra("event", "register").putExtra("command", "register")
                .putStringArrayListExtra("arguments", new ArrayList<>(Collections.singletonList("xm-token-1"))));
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class).setup();
        // Logged in on the login screen, the user comes back to the main screen.
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        // The login came after setup, so the IM login and the token must follow from this pause
        // and resume cycle. The assertions come straight after it, with no wait.
        screen.pause().resume();
        assertEquals("U1100", TIMManager.getInstance().getLoginUser());
        // Success of the token step is read from the message logged under that tag.
        assertTrue(ShadowLog.getLogsForTag("ThirdPushTokenMgr").stream().anyMatch(l -> "setOfflinePushToken success".equals(l.msg)));
    }
}
