package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;
import com.teldeto.vigo.ui.supplier.SupplierStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopbackend.ShopServer;

/** Job 18: the seller refuses a refund in RefundDealWithPopWindows; the refusal and its reason are stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class RefundDealWithPopWindowsTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sellerRefusesTheRefundWithAReason() throws Exception {
        server = SupplierStandIn.loginSupplier();
        JsonObject info = server.where("orders", null, null).stream().map(o -> o.getAsJsonObject("orderInfo"))
                .filter(o -> "201912030001".equals(ShopServer.str(o, "orderNo"))).findFirst().get();
        info.addProperty("refundStatus", "1"); // its buyer U1000 asked for a refund
        info.addProperty("refundType", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MicroOrderDetailActivity_.class);
        intent.putExtra("orderNo", "201912030001");
        MicroOrderDetailActivity a = Robolectric.buildActivity(MicroOrderDetailActivity_.class, intent).setup().get();
        SupplierStandIn.await(() -> a.findViewById(R.id.refundDealWithBtn).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.refundDealWithBtn).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(MicroSession.shows(pop, "仅退款"));
        pop.findViewById(R.id.refuseTV).performClick();
        ((EditText) pop.findViewById(R.id.denialReasonET)).setText("已发货");
        pop.findViewById(R.id.insureTV).performClick();
        SupplierStandIn.await(() -> MicroSession.shows(a.findViewById(R.id.denialReason), "已发货"));
        assertEquals("4", ShopServer.str(info, "refundStatus"));
        assertEquals("已发货", ShopServer.str(info, "denialReason"));
    }
}
