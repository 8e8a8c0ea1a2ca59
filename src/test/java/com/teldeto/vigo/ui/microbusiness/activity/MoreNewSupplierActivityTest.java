/*
 * Stores a pending invitation from supplier S2002 to micro shop U1001, then logs in as that shop.
 * It checks that MoreNewSupplierActivity lists the supplier under the invited-you label.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopServer;

/** Job 20: new suppliers are those that invited the shop. */
@RunWith(RobolectricTestRunner.class)
public class MoreNewSupplierActivityTest {

    @Test
    public void listsSuppliersThatInvitedTheShop() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        JsonObject invitation = new JsonObject(); // the supplier S2002 invited U1001
        invitation.addProperty("agencyId", "R9");
        invitation.addProperty("userCode", "S2002");
        invitation.addProperty("belowUserCode", "U1001");
        // createId equal to the supplier's userCode marks the supplier as the side that sent the
        // invitation.
        invitation.addProperty("createId", "S2002");
        // Status "0" leaves the invitation unanswered. The accept and reject tests store "1" and
        // "2" once it is answered.
        invitation.addProperty("status", "0");
        invitation.addProperty("type", "2");
        server.insert("relations", invitation);
        MoreNewSupplierActivity a = StandIn.open(MoreNewSupplierActivity_.class);
        StandIn.waitFor(() -> StandIn.shows(a.getWindow().getDecorView(), "北方粮仓"));
        assertTrue(StandIn.shows(a.getWindow().getDecorView(), "供货商邀请你"));
    }
}
