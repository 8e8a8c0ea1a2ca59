/*
 * Opens PriceAdjustmentActivity_ with a hand-built SupplierCommodityVO for "C3002" and "type" set
 * to "2". It then waits until recordRV has rows from the ShopServer and checks that there is
 * exactly one record, with reason "产地涨价" and a userNumber starting with "1".
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PriceAdjustmentActivityTest {

    @Test
    public void recordTabShowsTheSeededAdjustmentOfTheCommodity() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierCommodityVO commodity = new SupplierCommodityVO();
        commodity.setCommodityCode("C3002");
        commodity.setCommodityName("百香果");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAdjustmentActivity_.class);
        // putExtra takes the VO whole, which compiles only because the VO is Serializable or
        // Parcelable.
        intent.putExtra("SupplierCommodityVO", commodity);
        intent.putExtra("type", "2");
        PriceAdjustmentActivity_ activity = Robolectric.buildActivity(PriceAdjustmentActivity_.class, intent).setup().get();

        RecyclerView records = activity.findViewById(R.id.recordRV);
        StandIn.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        server.stop();
        // RecyclerView creates its row views only during layout, and nothing lays it out here.
        // Without measure and layout, getChildAt(0) would give null.
        records.measure(0, 0);
        records.layout(0, 0, 1080, 1920);
        assertEquals(1, records.getAdapter().getItemCount());
        TextView reason = records.getChildAt(0).findViewById(R.id.reason);
        assertEquals("产地涨价", reason.getText().toString());
        assertTrue(((TextView) records.getChildAt(0).findViewById(R.id.userNumber)).getText().toString().startsWith("1"));
    }
}
