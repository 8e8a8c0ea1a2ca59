package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buy: the buyer's earlier orders are offered, and the one picked fills in its receiver. */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @Test
    public void pickedEarlierOrderFillsReceiver() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        SetCommodityDataVO commodity = new SetCommodityDataVO();
        commodity.setCommodityCode("C3001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity_.class);
        intent.putExtra("SetCommodityDataVO", commodity);
        BuyActivity buy = Robolectric.buildActivity(BuyActivity_.class, intent).setup().get();
        StandIn.waitFor(() -> !buy.recordList.isEmpty());

        buy.findViewById(R.id.recordImg).performClick();
        PopupWindow records = shadowOf(buy.getApplication()).getLatestPopupWindow();
        ((ViewGroup) records.getContentView().findViewById(R.id.queryItemLL)).getChildAt(0).performClick();
        StandIn.waitFor(() -> !records.isShowing());
        assertEquals("刘洋", ((EditText) buy.findViewById(R.id.receiverName)).getText().toString());
    }
}
