/*
 * Covers the buyer's order list. The first test waits for the seeded shipped order and checks its
 * carrier and tracking line. It then follows the logistics button into the logistics screen, which
 * must show a known trace and the tracking number. The second test files a refund on order
 * 201912020001 through the refund screen's type popup, remark field and confirm dialog. It then
 * opens the list with selectType C and expects the first row to show the refund state.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.activity.ApplyRefundActivity;
import com.teldeto.vigo.ui.microbusiness.activity.ApplyRefundActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The buyer's shipped order is listed with its tracking number, and its logistics screen shows the traces; an order
 * with a refund is listed under 退款/售后.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Test
    public void shippedOrderLeadsToItsTraces() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity_.class).setup().get();
        StandIn.waitFor(() -> orders.orderRV.getChildCount() > 0);
        View item = orders.orderRV.getChildAt(0);
        // The row joins the carrier and the tracking number with a colon and a space.
        assertEquals("顺丰速运: SF1000001", ((TextView) item.findViewById(R.id.logisticsInfo)).getText().toString());

        item.findViewById(R.id.logisticsBtn).performClick();
        Intent next = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(LogisticsInfoActivity_.class.getName(), next.getComponent().getClassName());
        final LogisticsInfoActivity logistics = Robolectric.buildActivity(LogisticsInfoActivity_.class, next).setup().get();
        StandIn.waitFor(() -> logistics.tracesLL.getChildCount() > 0);
        List<String> shown = StandIn.texts(logistics.tracesLL);
        assertTrue(shown.toString(), shown.contains("到达广州转运中心"));
        assertEquals("SF1000001", logistics.logisticCode.getText().toString());
    }

    @Test
    public void refundedOrderIsListedAsAfterSale() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        ApplyRefundActivity refund = StandIn.open(ApplyRefundActivity_.class, "orderNo", "201912020001");
        refund.findViewById(R.id.refundType).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // check2 is chosen, and insureBtn closes the popup with that choice, so a refund type is
        // set before submitting.
        pop.getContentView().findViewById(R.id.check2).performClick();
        pop.getContentView().findViewById(R.id.insureBtn).performClick();
        ((EditText) refund.findViewById(R.id.refundRemarks)).setText("果子坏了");
        refund.findViewById(R.id.submitRefundBtn).performClick();
        // Submitting raises a confirm dialog. Its submit button has to be pressed before the
        // screen can finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        StandIn.waitFor(refund::isFinishing);

        // selectType C opens the list under the after-sale filter that the refunded order should
        // appear in.
        MyOrderActivity orders = StandIn.open(MyOrderActivity_.class, "selectType", "C");
        StandIn.waitFor(() -> orders.orderRV.getChildCount() > 0);
        assertTrue(StandIn.shows(orders.orderRV.getChildAt(0), "退款申请中"));
    }
}
