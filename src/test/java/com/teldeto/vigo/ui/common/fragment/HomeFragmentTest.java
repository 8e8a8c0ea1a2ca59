/*
 * Runs the home tab of MainActivity against a started server. One test waits for the commodity
 * list to fill. The other follows a scanned code from the scanner's result through the
 * confirmation screen to the server's record of the web login.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.ui.common.activity.ScanCodeLoginActivity;
import com.teldeto.vigo.ui.common.activity.ScanCodeLoginActivity_;
import com.teldeto.vigo.zbar.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import shopbackend.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsServedCommodities() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final RecyclerView commodityRV = (RecyclerView) main.findViewById(R.id.commodityRV);
        // This test does not log in, and the commodity list is still expected to fill from the
        // server.
        StandIn.waitFor(() -> commodityRV.getAdapter() != null && commodityRV.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, commodityRV.getVisibility());
    }

    @Test
    public void scannedCodeConfirmsWebLogin() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.scanCodeImg).performClick();
        Intent toScanner = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScanner.getComponent().getClassName());
        // The scanner's answer is faked as RESULT_OK with the token under extra_string.
        // MainActivity then starts the confirmation screen with it.
        shadowOf(main).receiveResult(toScanner, Activity.RESULT_OK, new Intent().putExtra("extra_string", "web-token-9"));

        Intent toConfirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanCodeLoginActivity_.class.getName(), toConfirm.getComponent().getClassName());
        final ScanCodeLoginActivity confirm = Robolectric.buildActivity(ScanCodeLoginActivity_.class, toConfirm).setup().get();
        confirm.findViewById(R.id.loginBtn).performClick();
        StandIn.waitFor(confirm::isFinishing);
        // The web token must be tied to U1100, the user code of the account logged in above.
        assertEquals("U1100", server.find("scanLogins", "token", "web-token-9").get("userCode").getAsString());
    }
}
