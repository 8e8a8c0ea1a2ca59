package com.teldeto.vigo.ui.supplier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplierSetAgentPriceActivityTest {

    @Test
    public void microTabFindsAShopByNumberAndGivesAnAgentItsPrice() throws Exception {
        ShopServer server = SupplierStandIn.loginSupplier();
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), SupplierManageActivity_.class);
        manage.putExtra("selectType", "4");
        SupplierManageActivity_ home = Robolectric.buildActivity(SupplierManageActivity_.class, manage).setup().get();
        LinearLayout agents = home.findViewById(R.id.cooperateMicroLL);
        TextView shopName = home.findViewById(R.id.microName);
        SupplierStandIn.await(() -> agents.getChildCount() == 2 && "南方果业".contentEquals(shopName.getText()));

        home.findViewById(R.id.addMicroTV).performClick();
        SelectMicroActivity_ select = Robolectric.buildActivity(SelectMicroActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("查询下级代理商", ((TextView) select.findViewById(R.id.titleTV)).getText().toString());
        ((EditText) select.findViewById(R.id.microNo)).setText("W1002");
        select.findViewById(R.id.selectBtn).performClick();
        RecyclerView shops = select.findViewById(R.id.microRV);
        SupplierStandIn.await(() -> shops.getAdapter() != null);
        shops.measure(0, 0);
        shops.layout(0, 0, 1080, 1920);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals("赵强", ((TextView) shops.getChildAt(0).findViewById(R.id.microName)).getText().toString());

        agents.getChildAt(1).findViewById(R.id.setPriceBtn).performClick();
        SupplierSetAgentPriceActivity_ prices = Robolectric.buildActivity(SupplierSetAgentPriceActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("南方果业", ((TextView) prices.findViewById(R.id.microName)).getText().toString());
        RecyclerView list = prices.findViewById(R.id.commodityRV);
        SupplierStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View first = list.getChildAt(0);
        assertEquals("未授权", ((TextView) first.findViewById(R.id.commodityStatus)).getText().toString());
        ((EditText) first.findViewById(R.id.giveAgentPrice)).setText("70");
        first.findViewById(R.id.setBtn).performClick();
        SupplierStandIn.await(() -> "70".equals(ShopServer.str(server.where("prices", "userCode", "S2001").stream()
                .filter(p -> "U1001".equals(ShopServer.str(p, "belowUserCode")) && "C3001".equals(ShopServer.str(p, "commodityCode")))
                .findFirst().orElse(null), "userAgencyPrice")));
        server.stop();
        list.layout(0, 0, 1080, 4000);
        assertEquals("已授权", ((TextView) list.getChildAt(0).findViewById(R.id.commodityStatus)).getText().toString());
    }
}
