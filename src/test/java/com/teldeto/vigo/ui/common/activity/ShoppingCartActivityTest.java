package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart shows the price that the buyer pays; a count raised with the + button is saved: the cart shows it when it opens again. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Test
    public void raisedCountIsShownOnReopen() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final ShoppingCartActivity cart = open();
        View item = cart.adapter.getChildView(0, 0, true, null, cart.shoppingCartELV);
        assertTrue(StandIn.shows(item, "35.00")); // the price that its detail screen shows and the order charges
        int before = Integer.parseInt(((TextView) item.findViewById(R.id.amountTV)).getText().toString());
        item.findViewById(R.id.increaseBtn).performClick();
        final Dialog saving = ShadowDialog.getLatestDialog();
        StandIn.waitFor(() -> !saving.isShowing());

        ShoppingCartActivity again = open();
        View shown = again.adapter.getChildView(0, 0, true, null, again.shoppingCartELV);
        assertEquals(String.valueOf(before + 1), ((TextView) shown.findViewById(R.id.amountTV)).getText().toString());
    }

    private static ShoppingCartActivity open() throws Exception {
        final ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity_.class).setup().get();
        StandIn.waitFor(() -> cart.adapter != null && cart.adapter.getGroupCount() > 0);
        return cart;
    }
}
