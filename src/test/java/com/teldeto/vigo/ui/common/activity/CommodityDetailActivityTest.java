/*
 * Drives the commodity detail screen for one seeded commodity and seller. open() starts the
 * server, logs in, builds the screen through setup() and waits until the name is filled, so
 * callers act on loaded data. The follow test switches the follow label from followed to not
 * followed. The order test follows the buy button into the order detail screen and compares its
 * total with the shown price. The last test never logs in and runs only create(), so tapping
 * follow must raise the refresh toast.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    @Test
    public void followedCommodityIsUnfollowed() throws Exception {
        final CommodityDetailActivity_ detail = open();
        // The label is the second child of the follow layout. It is captured once and polled after
        // the click.
        final TextView label = (TextView) detail.attentionLL.getChildAt(1);
        // the seeded buyer follows this commodity
        assertEquals("已关注", label.getText().toString());
        detail.attentionLL.performClick();
        StandIn.waitFor(() -> "关注".equals(label.getText().toString()));
    }

    @Test
    public void orderChargesTheShownPrice() throws Exception {
        CommodityDetailActivity_ detail = open();
        assertTrue(StandIn.shows(detail.findViewById(R.id.price), "65.00"));
        detail.findViewById(R.id.orderBuyBtn).performClick();
        // The next screen starts only after the buy click's server call, so the test peeks until
        // one is queued without consuming it.
        StandIn.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        MicroOrderDetailActivity order = Robolectric.buildActivity(MicroOrderDetailActivity_.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // An order number starting with 20 shows the order was created and loaded, and only then
        // is the total worth checking.
        StandIn.waitFor(() -> StandIn.shows(order.findViewById(R.id.orderNoTV), "20"));
        assertEquals("￥65.00", ((TextView) order.findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void followTappedBeforeTheCommodityArrivesAsksForARefresh() throws Exception {
        StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity_.class);
        intent.putExtra("commodityCode", StandIn.COMMODITY_CODE);
        intent.putExtra("sellerUserCode", StandIn.SELLER_CODE);
        // Only create() runs, not setup(), so the later lifecycle steps never happen before the
        // tap.
        CommodityDetailActivity_ detail = Robolectric.buildActivity(CommodityDetailActivity_.class, intent).create().get();
        detail.attentionLL.performClick();
        assertEquals("请刷新数据", ShadowToast.getTextOfLatestToast());
    }

    private static CommodityDetailActivity_ open() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity_.class);
        intent.putExtra("commodityCode", StandIn.COMMODITY_CODE);
        intent.putExtra("sellerUserCode", StandIn.SELLER_CODE);
        final CommodityDetailActivity_ detail = Robolectric.buildActivity(CommodityDetailActivity_.class, intent).setup().get();
        final TextView name = (TextView) detail.findViewById(R.id.commodityName);
        StandIn.waitFor(() -> name.getText().length() > 0);
        return detail;
    }
}
