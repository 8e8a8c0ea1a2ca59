package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: the wallet shows the stored balances. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsTotalAndAvailableAmount() {
        WalletActivity a = open(WalletActivity_.class);
        MicroSession.await(() -> MicroSession.shows(a.findViewById(R.id.totalAmountTV), "356.50"));
        assertTrue(MicroSession.shows(a.findViewById(R.id.availableAmounTV), "300.00"));
    }
}
