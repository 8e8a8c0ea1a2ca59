package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertTrue;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: the wallet shows the stored balances. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void showsTotalAndAvailableAmount() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        WalletActivity a = StandIn.open(WalletActivity_.class);
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.totalAmountTV), "356.50"));
        assertTrue(StandIn.shows(a.findViewById(R.id.availableAmounTV), "300.00"));
    }

    @Test
    public void detailShowsEachEntry() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        WalletDetailActivity a = StandIn.open(WalletDetailActivity_.class);
        StandIn.waitFor(() -> a.detailRV.getAdapter() != null && a.detailRV.getAdapter().getItemCount() == 2);
        StandIn.waitFor(() -> a.detailRV.getChildCount() == 2);
    }
}
