package com.teldeto.vigo.ui.supplier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.supplier.SupplierStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SupplierManageActivityTest {

    @Test
    public void commodityTabListsTheSuppliersCommoditiesOnSale() throws Exception {
        ShopServer server = SupplierStandIn.loginSupplier();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierManageActivity_.class);
        intent.putExtra("selectType", "2");
        SupplierManageActivity_ activity = Robolectric.buildActivity(SupplierManageActivity_.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.commodityRV);
        SupplierStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        server.stop();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("商品管理", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.commodityName)).getText().toString().startsWith("沃柑"));
    }
}
