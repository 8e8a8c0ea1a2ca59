/*
 * Stores a city code and coordinates in SharedPreferences before the nearby screen starts. It then
 * waits until the end mark is visible and exactly two rows exist. Row 0 must be the featured shop
 * and row 1 the nearby shop, with its distance shown as 6.7km. name() reads a row's user name.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With a stored location, the featured shop of the city comes first, then the other shops nearby, then the end mark. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMicroBusinessActivityTest {

    @Test
    public void featuredShopFirstThenNearbyOnes() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        // These values are written before the screen is built, so its first query already has a
        // city and a position.
        sp.addAttribute("city_code", "440100");
        sp.addAttribute("latitude", "23.1291");
        sp.addAttribute("longitude", "113.2644");
        final NearbyMicroBusinessActivity nearby = Robolectric.buildActivity(NearbyMicroBusinessActivity_.class).setup().get();
        // Both conditions together ensure loading has ended and that no further row arrives before
        // the assertions.
        StandIn.waitFor(() -> nearby.endLL.getVisibility() == View.VISIBLE && nearby.microRV.getChildCount() == 2);
        assertEquals("芳芳优选", name(nearby, 0));
        assertEquals("小明微店", name(nearby, 1));
        assertEquals("6.7km", ((TextView) nearby.microRV.getChildAt(1).findViewById(R.id.distance)).getText().toString());
    }

    private static String name(NearbyMicroBusinessActivity nearby, int row) {
        return ((TextView) nearby.microRV.getChildAt(row).findViewById(R.id.userName)).getText().toString();
    }
}
