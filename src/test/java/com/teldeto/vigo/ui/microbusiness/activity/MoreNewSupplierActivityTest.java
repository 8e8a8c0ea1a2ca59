package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertTrue;

import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: new suppliers are those the shop has no relation with yet. */
@RunWith(RobolectricTestRunner.class)
public class MoreNewSupplierActivityTest {

    @Test
    public void listsSuppliersWithoutRelation() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        MoreNewSupplierActivity a = StandIn.open(MoreNewSupplierActivity_.class);
        StandIn.waitFor(() -> StandIn.shows(a.getWindow().getDecorView(), "北方粮仓"));
        assertTrue(StandIn.shows(a.getWindow().getDecorView(), "北方粮仓"));
        assertTrue(!StandIn.shows(a.getWindow().getDecorView(), "南方果业"));
    }
}
