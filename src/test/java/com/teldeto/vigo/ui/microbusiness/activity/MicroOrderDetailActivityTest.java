/*
 * Places an order on BuyActivity with a filled receiver and follows the started intent into
 * MicroOrderDetailActivity. There it checks the seller's owner line and cancels the order, then
 * reads the order's status from the server. The commodity extra carries the code, the seller's
 * user code and the agency price set here.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: an order bought on BuyActivity opens in the order detail, showing its seller's owner, where its buyer cancels it. */
@RunWith(RobolectricTestRunner.class)
public class MicroOrderDetailActivityTest {

    @Test
    public void boughtOrderOpensInDetailAndIsCancelled() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        SetCommodityDataVO commodity = new SetCommodityDataVO();
        commodity.setCommodityCode("C3001");
        commodity.setBelowUserCode("U1000");
        commodity.setUserAgencyPrice("65.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity_.class);
        intent.putExtra("SetCommodityDataVO", commodity);
        BuyActivity buy = Robolectric.buildActivity(BuyActivity_.class, intent).setup().get();
        ((EditText) buy.findViewById(R.id.receiverName)).setText("刘洋");
        ((EditText) buy.findViewById(R.id.receiverTel)).setText("13700000001");
        TextView area = buy.findViewById(R.id.area); // as the city picker fills it
        area.setText("广东省 广州市 越秀区");
        // The tag holds the area codes in province, city and district order, matching the text
        // above.
        area.setTag("440000 440100 440104");
        ((EditText) buy.findViewById(R.id.receiverAddress)).setText("北京路9号");
        buy.findViewById(R.id.saveOrderRL).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        StandIn.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);

        Intent next = shadowOf(buy).getNextStartedActivity();
        // The new order's number arrives in the orderNo extra and is used both to wait for the
        // detail screen and to look the order up on the server.
        String orderNo = next.getStringExtra("orderNo");
        MicroOrderDetailActivity detail = Robolectric.buildActivity(MicroOrderDetailActivity_.class, next).setup().get();
        StandIn.waitFor(() -> StandIn.shows(detail.findViewById(R.id.orderNoTV), orderNo));
        assertEquals("(店主：王芳)", ((TextView) detail.findViewById(R.id.sellerShopArea)).getText().toString());
        detail.findViewById(R.id.cancelOrderBtn).performClick();
        // Cancelling asks for confirmation first, and the dialog's submit sends the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The cancel reply is asynchronous, so the server's copy of the order is polled until its
        // status is A.
        StandIn.waitFor(() -> "A".equals(StandIn.order(orderNo).get("status").getAsString()));
        assertEquals("A", StandIn.order(orderNo).get("status").getAsString());
    }
}
