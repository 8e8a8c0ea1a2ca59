/*
 * Logs in as the supplier and marks order 201912030001 as awaiting a refund, then answers from the
 * popup that refundDealWithBtn opens on MicroOrderDetailActivity. One test refuses with a typed
 * reason and checks both the screen and the stored order. The other agrees and checks the shown
 * refund status and the bottom bar.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopbackend.ShopServer;

/** Job 18: the seller refuses or agrees to a refund in RefundDealWithPopWindows; the answer is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class RefundDealWithPopWindowsTest {

    @Test
    public void sellerRefusesTheRefundWithAReason() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        // This object is edited to set up the refund and read again at the end, so the setup and
        // the stored answer both go through the same record.
        JsonObject info = StandIn.order("201912030001");
        info.addProperty("refundStatus", "1"); // its buyer U1000 asked for a refund
        info.addProperty("refundType", "3"); // the reason picked in RefundTypePopWindows
        MicroOrderDetailActivity a = StandIn.open(MicroOrderDetailActivity_.class, "orderNo", "201912030001");
        StandIn.waitFor(() -> a.findViewById(R.id.refundDealWithBtn).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.refundDealWithBtn).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The buyer's reason, from refundType "3", must already be shown in the popup before the
        // seller answers.
        assertTrue(StandIn.shows(pop, "发错货"));
        pop.findViewById(R.id.refuseTV).performClick();
        ((EditText) pop.findViewById(R.id.denialReasonET)).setText("已发货");
        pop.findViewById(R.id.insureTV).performClick();
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.denialReason), "已发货"));
        // Refusing moves refundStatus from "1" to "4" and stores the typed reason next to it.
        assertEquals("4", ShopServer.str(info, "refundStatus"));
        assertEquals("已发货", ShopServer.str(info, "denialReason"));
    }

    @Test
    public void sellerAgreesToTheRefund() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        JsonObject info = StandIn.order("201912030001");
        info.addProperty("refundStatus", "1");
        MicroOrderDetailActivity a = StandIn.open(MicroOrderDetailActivity_.class, "orderNo", "201912030001");
        StandIn.waitFor(() -> a.findViewById(R.id.refundDealWithBtn).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.refundDealWithBtn).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.agreeTV).performClick();
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.refundStatus), "同意退款"));
        // After agreeing, the bottom bar is expected to be GONE, not merely invisible.
        assertEquals(View.GONE, a.findViewById(R.id.bottomLL).getVisibility());
    }
}
