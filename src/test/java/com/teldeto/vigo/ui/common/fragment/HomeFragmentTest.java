package com.teldeto.vigo.ui.common.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.activity.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsServedCommodities() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final RecyclerView commodityRV = (RecyclerView) main.findViewById(R.id.commodityRV);
        StandIn.waitFor(() -> commodityRV.getAdapter() != null && commodityRV.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, commodityRV.getVisibility());
    }
}
