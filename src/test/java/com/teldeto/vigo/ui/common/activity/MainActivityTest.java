package com.teldeto.vigo.ui.common.activity;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.fragment.HomeFragment;
import com.teldeto.vigo.ui.common.fragment.LoginFragment;
import com.teldeto.vigo.ui.common.fragment.MyShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loggedOutTabsShowLogin() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        assertTrue(StandIn.shownFragment(main) instanceof HomeFragment);
        main.userTV.performClick();
        assertEquals(3, main.getCurrentCheckedIndex());
        assertTrue(StandIn.shownFragment(main) instanceof LoginFragment);
    }

    @Test
    public void shopTabShowsTheShopsOperations() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.myShopTV.performClick();
        assertTrue(StandIn.shownFragment(main) instanceof MyShopFragment);
        StandIn.waitFor(() -> StandIn.shows(main.findViewById(R.id.storeOperationLL), "0.00"));
    }
}
