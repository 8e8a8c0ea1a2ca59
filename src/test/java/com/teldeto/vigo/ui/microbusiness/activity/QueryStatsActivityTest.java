/*
 * Exercises QueryStatsActivity as the micro shop, reading each query's total from orderAmount. The
 * first test narrows and widens the day range and then filters by commodity name. It shows the
 * seeded order is counted only when its day is inside the range and its commodity matches. The
 * second test checks that the agent picker popup closes and fills in the picked agents, and that
 * filtering by agents drops the shop's own purchase. Both tests call pickStartDay to move the
 * start day back to the seeded order.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 22: a query lists the order lines of the shop on the days, commodity and agents chosen, with their total. */
@RunWith(RobolectricTestRunner.class)
public class QueryStatsActivityTest {

    @Test
    public void queryListsTheShopsOrderLinesOfTheChosenDaysAndCommodity() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        QueryStatsActivity a = StandIn.open(QueryStatsActivity_.class);
        TextView amount = a.findViewById(R.id.orderAmount);
        a.findViewById(R.id.selectBtn).performClick(); // today only: the seeded order is older
        // A total of 0.00 before the start day moves proves the default range excludes the seeded
        // order, so the 130.00 below comes from widening the range.
        StandIn.waitFor(() -> "0.00".equals(amount.getText().toString()));
        pickStartDay(a);
        a.findViewById(R.id.selectBtn).performClick();
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.queryItemLL), "沃柑"));
        assertEquals("130.00", amount.getText().toString());
        a.findViewById(R.id.moreLL).performClick();
        ((EditText) a.findViewById(R.id.commodityName)).setText("荔枝");
        a.findViewById(R.id.selectBtn).performClick();
        StandIn.waitFor(() -> "0.00".equals(amount.getText().toString()));
    }

    @Test
    public void agentPickerClosesOnItsBackdropAndFillsInThePickedAgents() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        QueryStatsActivity a = StandIn.open(QueryStatsActivity_.class);
        a.findViewById(R.id.chooseAgent).performClick();
        StandIn.waitFor(() -> shadowOf(a.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(a.getApplication()).getLatestPopupWindow();
        // Clicking the backdrop view ll, not a button, must be enough to dismiss the popup.
        picker.getContentView().findViewById(R.id.ll).performClick();
        assertFalse(picker.isShowing());

        a.findViewById(R.id.chooseAgent).performClick();
        PopupWindow again = shadowOf(a.getApplication()).getLatestPopupWindow();
        again.getContentView().findViewById(R.id.checkALL).performClick();
        again.getContentView().findViewById(R.id.insureBtn).performClick();
        // checkALL selects every agent, so after insureBtn the agent field must hold some text.
        assertFalse(a.chooseAgent.getText().toString().isEmpty());

        pickStartDay(a); // the shop's own order of that day was bought by itself, not by its agent
        a.findViewById(R.id.selectBtn).performClick();
        StandIn.waitFor(() -> "0.00".equals(((TextView) a.findViewById(R.id.orderAmount)).getText().toString()));
    }

    /** Picks 2026-12-01, the day of the shop's seeded order, as the start day. */
    private static void pickStartDay(QueryStatsActivity a) {
        a.findViewById(R.id.startTime).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 selects the twelfth month.
        day.updateDate(2026, 11, 1);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper work so the start field holds the picked day before the
        // next query is sent.
        ShadowLooper.idleMainLooper();
    }
}
