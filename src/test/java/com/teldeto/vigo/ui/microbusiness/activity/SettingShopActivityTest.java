package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.ui.microbusiness.MicroSession;

import java.io.FileOutputStream;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 23: a new shop head (picked, cropped, compressed, uploaded) and a city from the picker are saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingShopActivityTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void newHeadAndCityAreSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingShopActivity_.class);
        intent.putExtra("microType", "2");
        intent.putExtra("type", "1");
        SettingShopActivity a = Robolectric.buildActivity(SettingShopActivity_.class, intent).setup().get();
        MicroSession.await(() -> MicroSession.shows(a.findViewById(R.id.shopCode), "W1001"));

        a.findViewById(R.id.changeImgTV).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Bitmap photo = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1200; x++) photo.setPixel(x, y, random.nextInt() | 0xff000000);
        try (FileOutputStream out = new FileOutputStream(Constant.CROP_IMG_URL)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        MicroSession.await(() -> !headUrl(a).isEmpty());

        a.findViewById(R.id.shopArea).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.submit).performClick();
        ((TextView) a.findViewById(R.id.mainType)).setText("水果");
        a.findViewById(R.id.verifficationCodeBtn).performClick();
        MicroSession.await(() -> !session.server.vcode("13800001001").isEmpty());
        ((EditText) a.findViewById(R.id.verifficationCode)).setText(session.server.vcode("13800001001"));
        a.findViewById(R.id.submitBtn).performClick();
        MicroSession.await(a::isFinishing);

        JsonObject shop = session.server.find("shops", "userCode", "U1001");
        assertTrue(shop.get("microHeadUrl").getAsString().contains("/files/"));
        assertEquals(((TextView) a.findViewById(R.id.shopArea)).getText().toString().split(" ")[1], shop.get("cityName").getAsString());
    }

    private static String headUrl(SettingShopActivity a) {
        return ((com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO) a.getSendVO().getData()).getMicroHeadUrl();
    }
}
