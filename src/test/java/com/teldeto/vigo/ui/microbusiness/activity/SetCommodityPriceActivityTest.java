/*
 * Reaches SetCommodityPriceActivity the way a user does, from the first superior shop on the
 * management home's tab, and edits rows of its commodity list. One test changes the retail price
 * of an agented commodity and checks the stored price record P2 and the redisplayed price. The
 * other types a price for a commodity shown as not agented and shelves it. It then checks that the
 * price record of C3003 belongs to U1001 at that price. openSuperiorsCommodities prepares the
 * screen, and row finds a laid-out row by its text.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopServer;

/** Job 21: my retail price of a commodity from my superior shop is stored and shown again; one not yet agented is put on sale. */
@RunWith(RobolectricTestRunner.class)
public class SetCommodityPriceActivityTest {

    @Test
    public void changedRetailPriceIsStoredAndShown() throws Exception {
        ShopServer server = StandIn.start();
        RecyclerView list = openSuperiorsCommodities();
        View row = row(list, "沃柑");
        row.findViewById(R.id.updatePriceBtn).performClick();
        ((EditText) row.findViewById(R.id.myRetailPrice)).setText("99");
        row.findViewById(R.id.insureUpdateBtn).performClick();
        // Checks the server and the screen together. The typed 99 is stored as is but shown again
        // as 99.00. The row is looked up again on each check because rows can be rebound after
        // saving.
        StandIn.waitFor(() -> "99".equals(server.find("prices", "agencyRelationId", "P2").get("belowAgencyPrice").getAsString())
                && "99.00".equals(((EditText) row(list, "沃柑").findViewById(R.id.myRetailPrice)).getText().toString()));
        assertEquals("99.00", ((EditText) row(list, "沃柑").findViewById(R.id.myRetailPrice)).getText().toString());
    }

    @Test
    public void shelvedCommodityIsAgentedAtTheTypedPrice() throws Exception {
        ShopServer server = StandIn.start();
        RecyclerView list = openSuperiorsCommodities();
        // The row's not-agented label is awaited first, so the shelf click acts on a commodity not
        // yet agented.
        StandIn.waitFor(() -> StandIn.shows(row(list, "荔枝"), "未代理"));
        ((EditText) row(list, "荔枝").findViewById(R.id.myRetailPrice)).setText("70");
        row(list, "荔枝").findViewById(R.id.shelfBtn).performClick();
        StandIn.waitFor(() -> StandIn.shows(row(list, "荔枝"), "已代理"));
        JsonObject p = server.find("prices", "commodityCode", "C3003");
        assertEquals("U1001", ShopServer.str(p, "belowUserCode"));
        assertEquals("70", ShopServer.str(p, "belowAgencyPrice"));
    }

    /** The micro shop's superiors tab, then the commodities of its superior shop (set-up button). */
    private static RecyclerView openSuperiorsCommodities() throws Exception {
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        ManagingHomePageActivity home = StandIn.open(ManagingHomePageActivity_.class, "selectType", "4");
        // The null check covers the tab's container not being in the layout yet.
        StandIn.waitFor(() -> home.findViewById(R.id.mySupMicroLL) != null && ((ViewGroup) home.findViewById(R.id.mySupMicroLL)).getChildCount() > 0);
        ((ViewGroup) home.findViewById(R.id.mySupMicroLL)).getChildAt(0).findViewById(R.id.setUpBtn).performClick();
        // setUpBtn starts the price screen by intent, and that intent is built into a running
        // activity here.
        Intent opened = shadowOf(home).getNextStartedActivity();
        SetCommodityPriceActivity a = Robolectric.buildActivity(SetCommodityPriceActivity_.class, opened).setup().get();
        RecyclerView list = a.findViewById(R.id.commodityRV);
        StandIn.waitFor(() -> StandIn.shows(list, "沃柑"));
        return list;
    }

    /**
     * Measures and lays out the list so its rows exist as children, then returns the first row
     * that shows name. Only rows that fit in the 1080 by 1920 area exist as children, so a name
     * outside it fails with an AssertionError.
     */
    private static View row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) if (StandIn.shows(list.getChildAt(i), name)) return list.getChildAt(i);
        throw new AssertionError("no row " + name);
    }
}
