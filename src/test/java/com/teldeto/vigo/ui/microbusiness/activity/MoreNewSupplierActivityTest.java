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

/** Job 20: new suppliers are those the shop has no relation with yet. */
@RunWith(RobolectricTestRunner.class)
public class MoreNewSupplierActivityTest {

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
    public void listsSuppliersWithoutRelation() {
        MoreNewSupplierActivity a = open(MoreNewSupplierActivity_.class);
        MicroSession.await(() -> MicroSession.shows(a.getWindow().getDecorView(), "北方粮仓"));
        assertTrue(MicroSession.shows(a.getWindow().getDecorView(), "北方粮仓"));
        assertTrue(!MicroSession.shows(a.getWindow().getDecorView(), "南方果业"));
    }
}
