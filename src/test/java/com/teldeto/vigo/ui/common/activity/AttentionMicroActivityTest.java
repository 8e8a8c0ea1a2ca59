/*
 * Opens the followed-shops screen for the seeded phone user and waits for its RecyclerView to fill
 * from the server. It then checks the first row's name and that the empty-state layout is gone.
 * Clicking the row must start the shop homepage activity with that shop's user code as an extra.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The followed micro shops are listed; a tap opens the shop's homepage. */
@RunWith(RobolectricTestRunner.class)
public class AttentionMicroActivityTest {

    @Test
    public void followedShopIsListedAndOpens() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final AttentionMicroActivity activity = Robolectric.buildActivity(AttentionMicroActivity_.class).setup().get();
        // Rows arrive after a server round trip, so asserting before any child exists would fail.
        StandIn.waitFor(() -> activity.microRV.getChildCount() > 0);
        View item = activity.microRV.getChildAt(0);
        assertEquals("芳芳优选", ((TextView) item.findViewById(R.id.userName)).getText().toString());
        assertEquals(View.GONE, activity.noMicroLL.getVisibility());

        item.findViewById(R.id.microLL).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MicroShopHomepageActivity_.class.getName(), next.getComponent().getClassName());
        // The extra must carry the shop's own user code, U1000, and not the code of the logged-in
        // user.
        assertEquals("U1000", next.getStringExtra("userCode"));
    }
}
