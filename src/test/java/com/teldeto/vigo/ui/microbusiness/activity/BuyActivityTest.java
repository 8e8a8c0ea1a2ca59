/*
 * Opens BuyActivity for commodity C3001 as the micro account and checks how the receiver gets
 * filled. It is filled from a popup of the buyer's earlier orders and from an address line parsed
 * by analysisBtn. A clipboard holding a URI instead of text fills nothing. open starts the server
 * and logs in itself, so each test begins with its own login.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buy: the buyer's earlier orders are offered, and the one picked fills in its receiver; a recognised address fills in its area. */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @Test
    public void pickedEarlierOrderFillsReceiver() throws Exception {
        BuyActivity buy = open();
        // recordList fills from the server after the activity opens, so the popup is opened only
        // once it has entries.
        StandIn.waitFor(() -> !buy.recordList.isEmpty());

        buy.findViewById(R.id.recordImg).performClick();
        PopupWindow records = shadowOf(buy.getApplication()).getLatestPopupWindow();
        ((ViewGroup) records.getContentView().findViewById(R.id.queryItemLL)).getChildAt(0).performClick();
        StandIn.waitFor(() -> !records.isShowing());
        assertEquals("刘洋", ((EditText) buy.findViewById(R.id.receiverName)).getText().toString());
    }

    @Test
    public void recognisedAddressFillsArea() throws Exception {
        BuyActivity buy = open();
        ((EditText) buy.findViewById(R.id.addressET)).setText("王五 13700000005 广东省广州市天河区体育西路10号");
        // Parsing splits the name from the line and resolves province, city and district. The area
        // text gets the names and the tag gets their codes, space-separated in the same order: 广东省
        // 440000, 广州市 440100, 天河区 440106.
        buy.findViewById(R.id.analysisBtn).performClick();
        StandIn.waitFor(() -> "王五".equals(((EditText) buy.findViewById(R.id.receiverName)).getText().toString()));
        TextView area = buy.findViewById(R.id.area);
        assertEquals("广东省 广州市 天河区", area.getText().toString());
        assertEquals("440000 440100 440106", area.getTag().toString());
    }

    @Test
    public void pastingALinkLeavesTheAddressAsItWas() throws Exception {
        BuyActivity buy = open();
        ClipboardManager clipboard = (ClipboardManager) buy.getSystemService(Context.CLIPBOARD_SERVICE);
        // A raw URI clip carries no text, so pasting leaves the address field empty.
        clipboard.setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/external/images/1")));
        buy.findViewById(R.id.pasteBtn).performClick();
        assertEquals("", ((EditText) buy.findViewById(R.id.addressET)).getText().toString());
    }

    private static BuyActivity open() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        SetCommodityDataVO commodity = new SetCommodityDataVO();
        commodity.setCommodityCode("C3001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity_.class);
        // BuyActivity reads the commodity from the SetCommodityDataVO extra, and here only its
        // code is set.
        intent.putExtra("SetCommodityDataVO", commodity);
        return Robolectric.buildActivity(BuyActivity_.class, intent).setup().get();
    }
}
