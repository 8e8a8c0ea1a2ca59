/*
 * Tests SupplierShopHomepageActivity as the logged-in micro shop. The first test stores a pending
 * invitation from supplier S2002 to U1001 and rejects it through the confirm dialog. It expects
 * relation R9 to be stored with status "2" and both choice buttons gone. The second test checks
 * that pulling up the posts list of S2001 appends the eleventh post to the first ten.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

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
        // Rejecting also goes through a confirm dialog, and nothing is answered until its submit
        // button is clicked.
        a.findViewById(R.id.rejectBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The wait is on the screen's update, and the stored status is read only afterwards.
        StandIn.waitFor(() -> a.findViewById(R.id.rejectBtn).getVisibility() == View.GONE);
        assertEquals("2", ShopServer.str(server.find("relations", "agencyId", "R9"), "status"));
        assertEquals(View.GONE, a.findViewById(R.id.acceptBtn).getVisibility());
    }

    @Test
    public void loadingMorePostsKeepsTheFirstPage() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        StandIn.addPosts(server, "S2001", 10); // with the seeded one, S2001 has 11 posts: a full page and one more
        SupplierShopHomepageActivity a = StandIn.open(SupplierShopHomepageActivity_.class, "userCode", "S2001", "type", "2");
        a.findViewById(R.id.dynamicRB).performClick();
        ViewGroup posts = a.findViewById(R.id.dynamicLL);
        StandIn.waitFor(() -> posts.getChildCount() == 10);
        StandIn.pullUp(a, posts);
        // Waiting for any count other than 10 and then asserting 11 fails on a replaced page (1)
        // as well as a repeated one (20).
        StandIn.waitFor(() -> posts.getChildCount() != 10);
        assertEquals(11, posts.getChildCount());
    }
}
