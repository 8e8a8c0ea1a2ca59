/*
 * Checks that SplashActivity, once its startup exchange with the server is done, starts
 * MainActivity_ and finishes itself.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;

import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashChecksVersionThenOpensMain() throws Exception {
        StandIn.start();
        final SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll that finds it stores
        // it in the array. A lambda cannot assign a local variable, which is why an array is used.
        StandIn.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity_.class.getName(), next[0].getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
