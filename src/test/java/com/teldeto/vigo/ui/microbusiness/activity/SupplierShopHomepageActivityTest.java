package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopServer;

/** Job 19: on the homepage of a supplier that invited the micro shop, rejecting stores it and hides the choice. */
@RunWith(RobolectricTestRunner.class)
public class SupplierShopHomepageActivityTest {

    @Test
    public void rejectsTheInvitationOfTheShownSupplier() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        JsonObject invitation = new JsonObject(); // the supplier S2002 invited U1001
        invitation.addProperty("agencyId", "R9");
        invitation.addProperty("userCode", "S2002");
        invitation.addProperty("belowUserCode", "U1001");
        invitation.addProperty("createId", "S2002");
        invitation.addProperty("status", "0");
        invitation.addProperty("type", "2");
        server.insert("relations", invitation);
        SupplierShopHomepageActivity a = StandIn.open(SupplierShopHomepageActivity_.class, "userCode", "S2002", "type", "1", "status", "1");
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.shopName), "北方粮仓")
                && a.findViewById(R.id.bottomLL).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rejectBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> a.findViewById(R.id.rejectBtn).getVisibility() == View.GONE);
        assertEquals("2", ShopServer.str(server.find("relations", "agencyId", "R9"), "status"));
        assertEquals(View.GONE, a.findViewById(R.id.acceptBtn).getVisibility());
    }

    @Test
    public void loadingMorePostsKeepsTheFirstPage() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        for (int i = 0; i < 10; i++) { // with the seeded one, S2001 has 11 posts: a full page and one more
            JsonObject post = new JsonObject();
            post.addProperty("userCode", "S2001");
            post.addProperty("content", "post " + i);
            post.addProperty("createTime", "2026-11-1" + i);
            post.addProperty("type", "1");
            server.insert("dynamics", post);
        }
        SupplierShopHomepageActivity a = StandIn.open(SupplierShopHomepageActivity_.class, "userCode", "S2001", "type", "2");
        a.findViewById(R.id.dynamicRB).performClick();
        ViewGroup posts = a.findViewById(R.id.dynamicLL);
        StandIn.waitFor(() -> posts.getChildCount() == 10);
        ((View) posts.getParent().getParent()).scrollTo(0, 100000); // scrolled to the end, then pulled up
        View pull = a.findViewById(R.id.smartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            pull.onTouchEvent(MotionEvent.obtain(t, t, e[0], 0, e[1], 0));
        }
        StandIn.waitFor(() -> posts.getChildCount() != 10);
        assertEquals(11, posts.getChildCount());
    }
}
