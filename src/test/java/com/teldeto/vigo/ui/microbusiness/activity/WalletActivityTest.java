/*
 * Checks the micro shop's wallet screens against the seeded data. WalletActivity shows the total
 * and available amounts, and WalletDetailActivity lays out one row per stored entry. For a
 * verified shop, AccountManageFragment labels the account as verified and opens
 * CashWithdrawalActivity from the withdrawal settings row.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.fragment.AccountManageFragment;
import com.teldeto.vigo.ui.microbusiness.fragment.AccountManageFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: the wallet shows the stored balances; the account of a verified shop opens its withdrawal settings. */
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
        // The adapter count alone does not prove the rows were laid out, so a second wait requires
        // two child views.
        StandIn.waitFor(() -> a.detailRV.getChildCount() == 2);
    }

    @Test
    public void verifiedShopOpensWithdrawalSettings() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        AccountManageFragment account = StandIn.open(AccountManageFragment_.class, "microType", "2");
        TextView verified = account.findViewById(R.id.isVerified);
        // Waits for any text, since the label stays empty until the account answer arrives.
        StandIn.waitFor(() -> verified.getText().length() > 0);
        assertEquals("已实名", verified.getText().toString());
        account.findViewById(R.id.withdrawSettingRL).performClick();
        // Only the started intent's target class is checked; the withdrawal screen itself is never
        // built.
        assertEquals(CashWithdrawalActivity_.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
