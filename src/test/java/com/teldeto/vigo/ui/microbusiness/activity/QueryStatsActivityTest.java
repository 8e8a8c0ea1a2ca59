package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertTrue;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: a query lists the order lines of the shop. */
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
}
