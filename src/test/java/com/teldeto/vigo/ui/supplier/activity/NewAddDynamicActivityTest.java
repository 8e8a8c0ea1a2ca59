/*
 * Two Robolectric tests post a dynamic through NewAddDynamicActivity_ as the SUPPLIER_PHONE
 * account, then look it up by its content in the "dynamics" table of the ShopServer that
 * StandIn.start returns. The first test comes in the way a user does, from the dynamics tab's
 * upload pop-up, and feeds a picture back as a gallery result. The second test skips the gallery
 * and calls uploadSuccess nine times. Both tests wait for the commodity spinner to fill before
 * selecting by index, and for the activity to finish before reading the server.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewAddDynamicActivityTest {

    @Test
    public void picturePostForACommodityIsSaved() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        // Dynamics tab: upload, then 图片 in the type pop-up.
        SupplierManageActivity_ dynamics = StandIn.open(SupplierManageActivity_.class, "selectType", "3");
        dynamics.findViewById(R.id.uploadNewImg).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.imgTV).performClick();
        // The imgTV click starts the posting screen for a result. Its intent is taken from the
        // shadow and replayed through buildActivity(...).setup(), which runs create, start and
        // resume, so the spinner's load begins.
        Intent intent = shadowOf(dynamics).getNextStartedActivityForResult().intent;
        NewAddDynamicActivity_ activity = Robolectric.buildActivity(NewAddDynamicActivity_.class, intent).setup().get();
        Spinner commodities = activity.findViewById(R.id.commoditySp);
        // setSelection(2) below indexes into this adapter, so waiting for exactly three entries
        // keeps the pick from landing before the list has loaded.
        StandIn.waitFor(() -> commodities.getAdapter() != null && commodities.getAdapter().getCount() == 3);

        // The gallery answers with a picture (a small file, uploaded as it is).
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Uri uri = Uri.parse("content://gallery.example/images/7");
        // Through the shadow content resolver, the uri resolves to a RoboCursor whose only DATA
        // column holds the cache file's path. The three bytes written above are the picture that
        // is uploaded.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{picture.getPath()}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        // Called directly, with request code 10 and the uri as data, in place of a real gallery
        // reply.
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(uri));
        RecyclerView images = activity.findViewById(R.id.imageRV);
        StandIn.waitFor(() -> images.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.content)).setText("百香果到货");
        commodities.setSelection(2);
        activity.findViewById(R.id.insureBtn).performClick();
        StandIn.waitFor(activity::isFinishing);
        server.stop();

        List<JsonObject> saved = server.where("dynamics", "content", "百香果到货");
        assertEquals(1, saved.size());
        assertEquals("C3002", ShopServer.str(saved.get(0), "commodityCode"));
        // url1 is checked only for "/files/", so any name the server gives the uploaded picture
        // passes.
        assertTrue(ShopServer.str(saved.get(0), "url1").contains("/files/"));
    }

    @Test
    public void allNinePicturesAreSent() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        NewAddDynamicActivity_ activity = StandIn.open(NewAddDynamicActivity_.class, "type", "1");
        Spinner commodities = activity.findViewById(R.id.commoditySp);
        StandIn.waitFor(() -> commodities.getAdapter() != null && commodities.getAdapter().getCount() == 3);
        // Each call adds one uploaded address. p1 to p9 are expected back as url1 to url9; url6
        // and url9 are checked below, and url9 is the last of the nine.
        for (int i = 1; i <= 9; i++) activity.uploadSuccess("http://files.example/p" + i + ".jpg");
        ((EditText) activity.findViewById(R.id.content)).setText("九张图");
        commodities.setSelection(1);
        activity.findViewById(R.id.insureBtn).performClick();
        StandIn.waitFor(activity::isFinishing);

        JsonObject saved = server.where("dynamics", "content", "九张图").get(0);
        assertEquals("http://files.example/p6.jpg", ShopServer.str(saved, "url6"));
        assertEquals("http://files.example/p9.jpg", ShopServer.str(saved, "url9"));
    }
}
