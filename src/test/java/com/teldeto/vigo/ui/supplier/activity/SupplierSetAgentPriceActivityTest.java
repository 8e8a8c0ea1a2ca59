/*
 * Opens SupplierManageActivity_ with "selectType" set to "4" as the SUPPLIER_PHONE account and
 * follows two screens it starts. SelectMicroActivity_ is searched by shop number "W1002".
 * SupplierSetAgentPriceActivity_ is opened for the second agent row, where a price of 70 is given
 * to the first commodity. Both screens are built from the intents recorded by the home activity's
 * shadow. The test waits first for the price to reach the server's "prices" table, then for the
 * row to show "已授权".
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplierSetAgentPriceActivityTest {

    @Test
    public void microTabFindsAShopByNumberAndGivesAnAgentItsPrice() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierManageActivity_ home = StandIn.open(SupplierManageActivity_.class, "selectType", "4");
        LinearLayout agents = home.findViewById(R.id.cooperateMicroLL);
        TextView shopName = home.findViewById(R.id.microName);
        // The two agent rows and the shop name "南方果业" must both be loaded before the row index and
        // the name are used below.
        StandIn.waitFor(() -> agents.getChildCount() == 2 && "南方果业".contentEquals(shopName.getText()));

        home.findViewById(R.id.addMicroTV).performClick();
        SelectMicroActivity_ select = Robolectric.buildActivity(SelectMicroActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("查询下级代理商", ((TextView) select.findViewById(R.id.titleTV)).getText().toString());
        ((EditText) select.findViewById(R.id.microNo)).setText("W1002");
        select.findViewById(R.id.selectBtn).performClick();
        RecyclerView shops = select.findViewById(R.id.microRV);
        StandIn.waitFor(() -> shops.getAdapter() != null);
        shops.measure(0, 0);
        shops.layout(0, 0, 1080, 1920);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals("赵强", ((TextView) shops.getChildAt(0).findViewById(R.id.microName)).getText().toString());

        // Row 1 of cooperateMicroLL, the second agent, is the one whose price is set. The prices
        // row expected below has belowUserCode "U1001".
        agents.getChildAt(1).findViewById(R.id.setPriceBtn).performClick();
        SupplierSetAgentPriceActivity_ prices = Robolectric.buildActivity(SupplierSetAgentPriceActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("南方果业", ((TextView) prices.findViewById(R.id.microName)).getText().toString());
        RecyclerView list = prices.findViewById(R.id.commodityRV);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // The list is laid out 4000 pixels tall instead of 1920, so that more of its rows are
        // bound as child views.
        list.layout(0, 0, 1080, 4000);
        View first = list.getChildAt(0);
        assertEquals("未授权", ((TextView) first.findViewById(R.id.commodityStatus)).getText().toString());
        ((EditText) first.findViewById(R.id.giveAgentPrice)).setText("70");
        first.findViewById(R.id.setBtn).performClick();
        // The wait searches the "prices" rows with userCode "S2001" for the one with belowUserCode
        // "U1001" and commodityCode "C3001". It ends when that row's userAgencyPrice reads "70".
        StandIn.waitFor(() -> "70".equals(ShopServer.str(server.where("prices", "userCode", "S2001").stream()
                .filter(p -> "U1001".equals(ShopServer.str(p, "belowUserCode")) && "C3001".equals(ShopServer.str(p, "commodityCode")))
                .findFirst().orElse(null), "userAgencyPrice")));
        // The list is laid out again on every poll so that row 0 is rebound from the refreshed
        // data. Without this, its status view would keep the old text.
        StandIn.waitFor(() -> {
            list.layout(0, 0, 1080, 4000);
            return "已授权".equals(((TextView) list.getChildAt(0).findViewById(R.id.commodityStatus)).getText().toString());
        });
        server.stop();
        assertEquals("已授权", ((TextView) list.getChildAt(0).findViewById(R.id.commodityStatus)).getText().toString());
    }
}
