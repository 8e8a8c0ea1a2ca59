package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The buyer's shipped order is listed with its tracking number, and its logistics screen shows the traces. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Test
    public void shippedOrderLeadsToItsTraces() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity_.class).setup().get();
        StandIn.waitFor(() -> orders.orderRV.getChildCount() > 0);
        View item = orders.orderRV.getChildAt(0);
        assertEquals("顺丰速运: SF1000001", ((TextView) item.findViewById(R.id.logisticsInfo)).getText().toString());

        item.findViewById(R.id.logisticsBtn).performClick();
        Intent next = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(LogisticsInfoActivity_.class.getName(), next.getComponent().getClassName());
        final LogisticsInfoActivity logistics = Robolectric.buildActivity(LogisticsInfoActivity_.class, next).setup().get();
        StandIn.waitFor(() -> logistics.tracesLL.getChildCount() > 0);
        List<String> shown = StandIn.texts(logistics.tracesLL);
        assertTrue(shown.toString(), shown.contains("到达广州转运中心"));
        assertEquals("SF1000001", logistics.logisticCode.getText().toString());
    }
}
