package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Quick open: an unknown invitation code is refused with the server's reason; a valid one opens the shop. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopActivityTest {

    @Test
    public void opensWithAValidInvitationCode() throws Exception {
        StandIn.start();
        StandIn.loginNew("13700000008");
        final OpenShopActivity open = Robolectric.buildActivity(OpenShopActivity_.class).setup().get();
        ((EditText) open.findViewById(R.id.microName)).setText("新开小店");
        ((EditText) open.findViewById(R.id.invitationCode)).setText("X0000");
        open.findViewById(R.id.openShopBtn).performClick();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(open.isFinishing());

        ((EditText) open.findViewById(R.id.invitationCode)).setText("A1000");
        open.findViewById(R.id.openShopBtn).performClick();
        StandIn.waitFor(() -> open.isFinishing());
        assertEquals("开店成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
        assertTrue(open.isFinishing());
    }
}
