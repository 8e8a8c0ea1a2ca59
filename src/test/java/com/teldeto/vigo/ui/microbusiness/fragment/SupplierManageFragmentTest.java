/*
 * Logs in with the MICRO_PHONE account, opens ManagingHomePageActivity_ with "selectType" set to
 * "3", clicks loadMoreTV and checks through the activity's Robolectric shadow that
 * MoreNewSupplierActivity_ is the next activity started.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.activity.ManagingHomePageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MoreNewSupplierActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the suppliers panel's "more" link opens the list of new suppliers. */
@RunWith(RobolectricTestRunner.class)
public class SupplierManageFragmentTest {

    @Test
    public void moreOpensNewSuppliers() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        ManagingHomePageActivity_ a = StandIn.open(ManagingHomePageActivity_.class, "selectType", "3");
        a.findViewById(R.id.loadMoreTV).performClick();
        // getNextStartedActivity gives null when the click started nothing, so that case fails
        // with a NullPointerException rather than an assertion message.
        assertEquals(MoreNewSupplierActivity_.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
