package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.ui.supplier.SupplierStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        ShopServer server = SupplierStandIn.loginSupplier();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierAddCommodityActivity_.class);
        intent.putExtra("type", "add");
        SupplierAddCommodityActivity_ add = Robolectric.buildActivity(SupplierAddCommodityActivity_.class, intent).setup().get();

        ((EditText) add.findViewById(R.id.commodityName)).setText("脐橙");
        ((EditText) add.findViewById(R.id.commodityFeatures)).setText("甜");
        ((EditText) add.findViewById(R.id.commodityWeight)).setText("5");
        ((EditText) add.findViewById(R.id.retailPrice)).setText("60");
        ((EditText) add.findViewById(R.id.agencyPrice)).setText("45");
        ((TextView) add.findViewById(R.id.commodityRule)).setText("箱");
        ((Spinner) add.findViewById(R.id.printExpressOrder)).setSelection(1);
        // The type chooser: 柑橘 / 橙子.
        add.findViewById(R.id.commodityType).performClick();
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        SupplierChoosingCommodiyTypeActivity_ types = Robolectric.buildActivity(SupplierChoosingCommodiyTypeActivity_.class, choose).setup().get();
        RecyclerView groups = types.findViewById(R.id.right_recycler);
        SupplierStandIn.await(() -> groups.getAdapter() != null);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        RecyclerView kinds = groups.getChildAt(0).findViewById(R.id.recycleview);
        kinds.getChildAt(1).findViewById(R.id.image).performClick();
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("橙子", ((TextView) add.findViewById(R.id.commodityType)).getText().toString());
        // The crop answers as it does on a device.
        File clip = new File(Constant.CROP_IMG_URL);
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        add.onActivityResult(11, Activity.RESULT_OK, null);
        RecyclerView images = add.findViewById(R.id.imageRV);
        SupplierStandIn.await(() -> images.getAdapter().getItemCount() == 2);
        add.findViewById(R.id.addBtn).performClick();
        SupplierStandIn.await(add::isFinishing);
        assertNotNull(server.find("commodities", "commodityName", "脐橙"));

        Intent manage = new Intent(RuntimeEnvironment.getApplication(), SupplierManageActivity_.class).putExtra("selectType", "2");
        SupplierManageActivity_ activity = Robolectric.buildActivity(SupplierManageActivity_.class, manage).setup().get();
        RecyclerView list = activity.findViewById(R.id.commodityRV);
        SupplierStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        server.stop();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
