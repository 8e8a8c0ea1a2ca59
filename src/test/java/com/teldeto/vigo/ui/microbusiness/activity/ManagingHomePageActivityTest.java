/*
 * Opens ManagingHomePageActivity with selectType 1 as the micro account and checks its expandable
 * list of sellers. The first test counts the groups and finds a waiting price adjustment in the
 * laid-out rows. The second expands a group and opens the share sheet from a commodity row. Both
 * wait for the list view and its adapter, since the list is built after the server replies.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.vo.HomeMerchantDataVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 16: the managing home page opens on the commodities its sellers supply to the shop, with their waiting price adjustments. */
@RunWith(RobolectricTestRunner.class)
public class ManagingHomePageActivityTest {

    @Test
    public void commodityTabListsEachSellersCommodities() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        ManagingHomePageActivity a = StandIn.open(ManagingHomePageActivity_.class, "selectType", "1");
        StandIn.waitFor(() -> a.findViewById(R.id.listView) != null
                && ((ExpandableListView) a.findViewById(R.id.listView)).getExpandableListAdapter() != null);
        ExpandableListView list = a.findViewById(R.id.listView);
        // Two seller groups are expected, with 芳芳优选 first.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        HomeMerchantDataVO first = (HomeMerchantDataVO) list.getExpandableListAdapter().getGroup(0);
        assertEquals("芳芳优选", first.getMicroName());
        // A list view creates its row views during layout, so measuring and laying it out at a
        // phone-sized 1080×1920 is what lets StandIn.shows find the row text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(StandIn.shows(list, "2099-01-01起 涨价3.00元")); // the supplier's waiting adjustment of 百香果
    }

    @Test
    public void commodityRowsShareButtonOpensTheShareSheet() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        ManagingHomePageActivity a = StandIn.open(ManagingHomePageActivity_.class, "selectType", "1");
        StandIn.waitFor(() -> a.findViewById(R.id.listView) != null
                && ((ExpandableListView) a.findViewById(R.id.listView)).getExpandableListAdapter() != null);
        ExpandableListView list = a.findViewById(R.id.listView);
        list.expandGroup(0);
        // After expandGroup, child 0 is the group header and child 1 the first commodity row. The
        // wait lasts until that row exists with its share button.
        StandIn.waitFor(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.shareGoods) != null);
        View share = list.getChildAt(1).findViewById(R.id.shareGoods);
        // The button must have a real size before the click, showing it is laid out where a user
        // could tap it.
        assertTrue(share.getWidth() > 0 && share.getHeight() > 0);
        share.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The failure message lists every text found in the sheet.
        assertTrue(StandIn.texts(sheet).toString(), StandIn.texts(sheet).containsAll(Arrays.asList("微信好友", "朋友圈", "取消")));
    }
}
