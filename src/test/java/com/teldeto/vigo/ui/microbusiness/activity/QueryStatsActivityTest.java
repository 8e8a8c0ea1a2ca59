package com.teldeto.vigo.ui.microbusiness.activity;

import android.widget.PopupWindow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: a query lists the order lines of the shop; its agent picker fills in the agents picked. */
@RunWith(RobolectricTestRunner.class)
public class QueryStatsActivityTest {

    @Test
    public void queryListsTheShopsOrderLines() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        QueryStatsActivity a = StandIn.open(QueryStatsActivity_.class);
        a.findViewById(R.id.selectBtn).performClick();
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.queryItemLL), "沃柑"));
        assertTrue(StandIn.shows(a.findViewById(R.id.queryItemLL), "沃柑"));
    }

    @Test
    public void agentPickerClosesOnItsBackdropAndFillsInThePickedAgents() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        QueryStatsActivity a = StandIn.open(QueryStatsActivity_.class);
        a.findViewById(R.id.chooseAgent).performClick();
        StandIn.waitFor(() -> shadowOf(a.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(a.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.ll).performClick();
        assertFalse(picker.isShowing());

        a.findViewById(R.id.chooseAgent).performClick();
        PopupWindow again = shadowOf(a.getApplication()).getLatestPopupWindow();
        again.getContentView().findViewById(R.id.checkALL).performClick();
        again.getContentView().findViewById(R.id.insureBtn).performClick();
        assertFalse(a.chooseAgent.getText().toString().isEmpty());
    }
}
