/*
 * Checks the refund flow on ApplyRefundActivity for an order opened by its number. A refund type
 * is picked in a popup, remarks are typed and the confirm dialog is accepted. The order on the
 * server must then carry the refund fields.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: a refund picked in RefundTypePopWindows and confirmed is stored on the order. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest {

    @Test
    public void pickedReasonAndRemarksAreSentAsRefundApplication() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        ApplyRefundActivity a = StandIn.open(ApplyRefundActivity_.class, "orderNo", "201912010001");
        a.findViewById(R.id.refundType).performClick();
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // check2 is the popup entry that the assertions expect to be stored as refundType 2.
        pop.getContentView().findViewById(R.id.check2).performClick();
        pop.getContentView().findViewById(R.id.insureBtn).performClick();
        ((EditText) a.findViewById(R.id.refundRemarks)).setText("果子坏了");
        a.findViewById(R.id.submitRefundBtn).performClick();
        // Submitting opens a confirmation dialog, and the refund is sent once its submit is
        // pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.submit).performClick();
        StandIn.waitFor(a::isFinishing);
        // After the application, the order's refundStatus is 1, and its type and remarks are those
        // chosen above.
        assertEquals("1", StandIn.order("201912010001").get("refundStatus").getAsString());
        assertEquals("2", StandIn.order("201912010001").get("refundType").getAsString());
        assertEquals("果子坏了", StandIn.order("201912010001").get("refundRemarks").getAsString());
    }
}
