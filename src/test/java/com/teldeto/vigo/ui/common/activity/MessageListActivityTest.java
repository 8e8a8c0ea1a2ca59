/*
 * Opens the message list with majorClass 1 for the seeded buyer and checks the order notices
 * title. It waits for the first message from the server, checks its text, then taps its details.
 * The started intent must target the order detail screen and carry the order number from the
 * message as orderNo.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order notices list the buyer's order message; its details open the order. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void orderNoticeOpensItsOrder() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        // majorClass "1" selects the order notices, as the title checked next confirms.
        Intent intent = new Intent().putExtra("majorClass", "1");
        final MessageListActivity list = Robolectric.buildActivity(MessageListActivity_.class, intent).setup().get();
        assertEquals("订单通知列表", list.messageTitle.getText().toString());
        StandIn.waitFor(() -> list.messageRV.getChildCount() > 0);
        View item = list.messageRV.getChildAt(0);
        assertEquals("您的订单201912020001已发货", ((TextView) item.findViewById(R.id.messageDetailsContent)).getText().toString());

        item.findViewById(R.id.seeDetailsRL).performClick();
        // The details tap starts the order screen for a result, so the intent is read from that
        // queue and not from the plain started activities.
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MicroOrderDetailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("201912020001", next.getStringExtra("orderNo"));
    }
}
