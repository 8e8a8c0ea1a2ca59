package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    @Test
    public void followedCommodityIsUnfollowed() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity_.class);
        intent.putExtra("commodityCode", StandIn.COMMODITY_CODE);
        intent.putExtra("sellerUserCode", StandIn.SELLER_CODE);
        final CommodityDetailActivity_ detail = Robolectric.buildActivity(CommodityDetailActivity_.class, intent).setup().get();
        final TextView name = (TextView) detail.findViewById(R.id.commodityName);
        StandIn.waitFor(() -> name.getText().length() > 0);
        final TextView label = (TextView) detail.attentionLL.getChildAt(1);
        // the seeded buyer follows this commodity
        assertEquals("已关注", label.getText().toString());
        detail.attentionLL.performClick();
        StandIn.waitFor(() -> "关注".equals(label.getText().toString()));
    }
}
