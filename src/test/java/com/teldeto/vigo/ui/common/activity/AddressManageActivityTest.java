/*
 * Exercises the address list and edit screens through their generated AddressManageActivity_ and
 * AddressModifyActivity_ classes, logged in as the seeded phone user. The add test passes the
 * intent the list screen started to the edit screen, fills the form and waits for the edit screen
 * to finish with RESULT_OK. It then feeds that result back to the list so the list reloads. The
 * modify test checks that a row's edit button has a laid-out size and that it launches the edit
 * screen with type modify.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An address added through the edit screen appears in the address list. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    @Test
    public void addedAddressIsListed() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity_.class).setup().get();
        // The list fills from the server after setup, so the test waits for the seeded rows before
        // taking the count.
        StandIn.waitFor(() -> manage.addressLL.getChildCount() > 0);
        int before = manage.addressLL.getChildCount();

        manage.findViewById(R.id.newAddBtn).performClick();
        Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
        final AddressModifyActivity edit = Robolectric.buildActivity(AddressModifyActivity_.class, add).setup().get();
        assertEquals("新建收货地址", edit.titleTV.getText().toString());
        ((EditText) edit.findViewById(R.id.receiver)).setText("李四");
        ((EditText) edit.findViewById(R.id.tel)).setText("13812345678");
        ((EditText) edit.findViewById(R.id.address)).setText("中山路8号");
        // The area is set by opening its popup picker and pressing the picker's submit button
        // without changing anything.
        edit.findViewById(R.id.area).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit).performClick();
        edit.findViewById(R.id.saveBtn).performClick();
        StandIn.waitFor(() -> edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Robolectric does not pass the edit screen's result back by itself, so it is delivered
        // here by hand. The list must then refetch and gain exactly one row, for example from
        // before + 1.
        shadowOf(manage).receiveResult(add, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> manage.addressLL.getChildCount() == before + 1);
        List<String> shown = StandIn.texts(manage.addressLL);
        assertTrue(shown.toString(), shown.contains("李四"));
        // The last text shown in the list must be the new address line, which ends with two spaces
        // followed by the street.
        assertTrue(shown.toString(), shown.get(shown.size() - 1).endsWith("  中山路8号"));
    }

    @Test
    public void rowsModifyButtonCanBeTappedAndOpensTheEditScreen() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity_.class).setup().get();
        StandIn.waitFor(() -> manage.addressLL.getChildCount() > 0);
        View modify = manage.addressLL.getChildAt(0).findViewById(R.id.modifyImg);
        // A width or height of zero would mean the button cannot be hit, so its size is checked
        // before the click.
        assertTrue(modify.getWidth() > 0 && modify.getHeight() > 0);
        modify.performClick();
        assertEquals("modify", shadowOf(manage).getNextStartedActivityForResult().intent.getStringExtra("type"));
    }
}
