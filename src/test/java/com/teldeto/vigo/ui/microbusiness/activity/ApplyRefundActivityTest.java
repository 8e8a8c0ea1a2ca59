package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void pickedReasonAndRemarksAreSentAsRefundApplication() {
        ApplyRefundActivity a = open(ApplyRefundActivity_.class, "orderNo", "201912010001");
        a.findViewById(R.id.refundType).performClick();
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.check2).performClick();
        pop.getContentView().findViewById(R.id.insureBtn).performClick();
        ((EditText) a.findViewById(R.id.refundRemarks)).setText("果子坏了");
        a.findViewById(R.id.submitRefundBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.submit).performClick();
        MicroSession.await(a::isFinishing);
        assertEquals("1", session.order("201912010001").get("refundStatus").getAsString());
        assertEquals("2", session.order("201912010001").get("refundType").getAsString());
        assertEquals("果子坏了", session.order("201912010001").get("refundRemarks").getAsString());
    }
}
