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

/** Job 17: the order detail shows the stored order of the micro shop. */
@RunWith(RobolectricTestRunner.class)
public class MicroOrderDetailActivityTest {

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
    public void showsTheOrderAndItsReceiver() {
        MicroOrderDetailActivity a = open(MicroOrderDetailActivity_.class, "orderNo", "201912010001", "Attribute", "3");
        MicroSession.await(() -> MicroSession.shows(a.findViewById(R.id.orderNoTV), "201912010001"));
        assertTrue(MicroSession.shows(a.getWindow().getDecorView(), "刘洋"));
    }
}
