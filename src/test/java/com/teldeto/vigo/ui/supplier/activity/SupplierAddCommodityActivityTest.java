/*
 * Drives SupplierAddCommodityActivity_ with "type" set to "add", logged in as the SUPPLIER_PHONE
 * account. The first test fills every field and picks the type through
 * SupplierChoosingCommodiyTypeActivity_. It then answers the crop result, saves, and checks both
 * the ShopServer's "commodities" table and the commodity tab's count. The second test checks that
 * a retail price of a lone "." is refused with a toast.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplierAddCommodityActivityTest {

    @Test
    public void addedCommodityIsListedOnTheCommodityTab() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierAddCommodityActivity_ add = StandIn.open(SupplierAddCommodityActivity_.class, "type", "add");

        ((EditText) add.findViewById(R.id.commodityName)).setText("脐橙");
        ((EditText) add.findViewById(R.id.commodityFeatures)).setText("甜");
        ((EditText) add.findViewById(R.id.commodityWeight)).setText("5");
        ((EditText) add.findViewById(R.id.retailPrice)).setText("60");
        ((EditText) add.findViewById(R.id.agencyPrice)).setText("45");
        ((TextView) add.findViewById(R.id.commodityRule)).setText("箱");
        ((Spinner) add.findViewById(R.id.printExpressOrder)).setSelection(1);
        // The type chooser: 柑橘 / 橙子.
        add.findViewById(R.id.commodityType).performClick();
        // The type chooser is started for a result. Its intent is replayed into a real chooser so
        // that the chooser's own list and its setResult run.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        SupplierChoosingCommodiyTypeActivity_ types = Robolectric.buildActivity(SupplierChoosingCommodiyTypeActivity_.class, choose).setup().get();
        RecyclerView groups = types.findViewById(R.id.right_recycler);
        StandIn.waitFor(() -> groups.getAdapter() != null);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        // Laying out the outer list also lays out the nested list in its first row. Child 1 there,
        // the second kind, is clicked; the file comment names the pair 柑橘 / 橙子, and 橙子 is what is
        // asserted.
        RecyclerView kinds = groups.getChildAt(0).findViewById(R.id.recycleview);
        kinds.getChildAt(1).findViewById(R.id.image).performClick();
        // receiveResult hands the chooser's result intent to add under the original request, as
        // the framework would once the chooser finishes.
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("橙子", ((TextView) add.findViewById(R.id.commodityType)).getText().toString());
        // The crop answers as it does on a device.
        File clip = new File(Constant.CROP_IMG_URL);
        // The folder of Constant.CROP_IMG_URL is created first, because Files.write fails if the
        // parent folder is missing.
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Request code 11 is passed with null data, so the picture can only come from the fixed
        // crop path written above.
        add.onActivityResult(11, Activity.RESULT_OK, null);
        RecyclerView images = add.findViewById(R.id.imageRV);
        StandIn.waitFor(() -> images.getAdapter().getItemCount() == 2);
        add.findViewById(R.id.addBtn).performClick();
        StandIn.waitFor(add::isFinishing);
        assertNotNull(server.find("commodities", "commodityName", "脐橙"));

        SupplierManageActivity_ activity = StandIn.open(SupplierManageActivity_.class, "selectType", "2");
        RecyclerView list = activity.findViewById(R.id.commodityRV);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        server.stop();
        // SupplierManageActivityTest finds two commodities on this same tab, so a count of three
        // means the new commodity was added.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aPriceOfALonePointIsRefused() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierAddCommodityActivity_ add = StandIn.open(SupplierAddCommodityActivity_.class, "type", "add");
        ((EditText) add.findViewById(R.id.commodityName)).setText("脐橙");
        ((TextView) add.findViewById(R.id.commodityType)).setText("橙子");
        ((EditText) add.findViewById(R.id.commodityFeatures)).setText("甜");
        ((TextView) add.findViewById(R.id.commodityRule)).setText("箱");
        ((EditText) add.findViewById(R.id.commodityWeight)).setText("5");
        ((EditText) add.findViewById(R.id.retailPrice)).setText(".");
        ((EditText) add.findViewById(R.id.agencyPrice)).setText("45");
        // Every other field holds a usable value, so this toast can come only from the price
        // check. It is read right after the click, with no wait.
        add.findViewById(R.id.addBtn).performClick();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
    }
}
