/*
 * Opens the homepage of shop U1003 as the logged-in micro shop. One test accepts its invitation
 * through the confirm dialog and expects the stored relation R4 to reach status "1". The other
 * pulls up the posts list and expects the second page to be appended to the first rather than
 * replace it.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopServer;

/** Job 19: the homepage of a shop that invited the micro shop shows it, and accepting stores the relation. */
@RunWith(RobolectricTestRunner.class)
public class MicroShopHomepageActivityTest {

    @Test
    public void acceptsTheInvitationOfTheShownShop() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        MicroShopHomepageActivity a = StandIn.open(MicroShopHomepageActivity_.class, "userCode", "U1003", "type", "1", "addType", "2");
        // Waits for both the shop name and the accept-or-reject bar, because clicking acceptBtn
        // before the bar is visible would test nothing.
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.shopName), "丽丽果园")
                && a.findViewById(R.id.acceptOrRejectLL).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.acceptBtn).performClick();
        // Accepting goes through a confirm dialog, and its submit button is what the test clicks
        // to send the answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> "1".equals(ShopServer.str(server.where("relations", "agencyId", "R4").get(0), "status")));
        assertEquals("1", ShopServer.str(server.where("relations", "agencyId", "R4").get(0), "status"));
    }

    @Test
    public void loadingMorePostsKeepsTheFirstPage() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        StandIn.addPosts(server, "U1003", 11); // U1003 has no post yet: a full page and one more
        MicroShopHomepageActivity a = StandIn.open(MicroShopHomepageActivity_.class, "userCode", "U1003", "type", "1", "addType", "2");
        a.findViewById(R.id.dynamicRB).performClick();
        ViewGroup posts = a.findViewById(R.id.dynamicLL);
        // With 11 posts, the first page shows ten. After pullUp, a count of 11 shows the one extra
        // post was added to them. A replaced page would leave 1, and a repeated first page would
        // give 20.
        StandIn.waitFor(() -> posts.getChildCount() == 10);
        StandIn.pullUp(a, posts);
        StandIn.waitFor(() -> posts.getChildCount() != 10);
        assertEquals(11, posts.getChildCount());
    }
}
