package com.teldeto.vigo.ui.microbusiness.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;
import com.teldeto.vigo.ui.microbusiness.activity.ManagingHomePageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MoreNewSupplierActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the suppliers panel's "more" link opens the list of new suppliers. */
@RunWith(RobolectricTestRunner.class)
public class SupplierManageFragmentTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void moreOpensNewSuppliers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagingHomePageActivity_.class);
        intent.putExtra("selectType", "3");
        ManagingHomePageActivity_ a = Robolectric.buildActivity(ManagingHomePageActivity_.class, intent).setup().get();
        a.findViewById(R.id.loadMoreTV).performClick();
        assertEquals(MoreNewSupplierActivity_.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
