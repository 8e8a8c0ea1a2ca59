package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;
import com.teldeto.vigo.ui.microbusiness.vo.HomeMerchantDataVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: the managing home page opens on the commodities its sellers supply to the shop. */
@RunWith(RobolectricTestRunner.class)
public class ManagingHomePageActivityTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void commodityTabListsEachSellersCommodities() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagingHomePageActivity_.class);
        intent.putExtra("selectType", "1");
        ManagingHomePageActivity a = Robolectric.buildActivity(ManagingHomePageActivity_.class, intent).setup().get();
        MicroSession.await(() -> a.findViewById(R.id.listView) != null
                && ((ExpandableListView) a.findViewById(R.id.listView)).getExpandableListAdapter() != null);
        ExpandableListView list = a.findViewById(R.id.listView);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        HomeMerchantDataVO first = (HomeMerchantDataVO) list.getExpandableListAdapter().getGroup(0);
        assertEquals("芳芳优选", first.getMicroName());
    }
}
