/*
 * Covers the micro shop's settings screens. The first test grants permissions and answers the
 * picker and crop activities that SettingShopActivity starts. It then waits for the uploaded head
 * URL, takes the city picker's default choice, enters the SMS code the server recorded and
 * submits, and checks the stored shop record. The second test checks that each privacy switch
 * follows its own stored flag. The third makes the receiver update fail and checks that the screen
 * keeps what was typed. GraphicsMode NATIVE gives real bitmap pixels and JPEG encoding.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.StandIn;

import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;

/** Job 23: a new shop head (picked, cropped, compressed, uploaded) and a city from the picker are saved; privacy and receiver info. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingShopActivityTest {

    @Test
    public void newHeadAndCityAreSaved() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        // Granted before the screen opens, so the picture and location steps are not stopped by
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingShopActivity a = StandIn.open(SettingShopActivity_.class, "microType", "2", "type", "1");
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.shopCode), "W1001"));

        a.findViewById(R.id.changeImgTV).performClick();
        // The first started activity is the picture picker. Its result carries the picked image's
        // URI, and the crop step is then started.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        // Noise from a fixed seed compresses poorly yet repeats on every run, so the file at
        // CROP_IMG_URL is large and identical each time. OR-ing in 0xff000000 keeps every pixel
        // fully opaque.
        Bitmap photo = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1200; x++) photo.setPixel(x, y, random.nextInt() | 0xff000000);
        try (FileOutputStream out = new FileOutputStream(Constant.CROP_IMG_URL)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The crop result carries no data, so the screen has to take the image from the file
        // written at CROP_IMG_URL above.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // A non-empty microHeadUrl in the send object marks the upload as finished.
        StandIn.waitFor(() -> !headUrl(a).isEmpty());

        a.findViewById(R.id.shopArea).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.submit).performClick();
        ((TextView) a.findViewById(R.id.mainType)).setText("水果");
        a.findViewById(R.id.verifficationCodeBtn).performClick();
        StandIn.waitFor(() -> !server.vcode(StandIn.MICRO_PHONE).isEmpty());
        ((EditText) a.findViewById(R.id.verifficationCode)).setText(server.vcode(StandIn.MICRO_PHONE));
        a.findViewById(R.id.submitBtn).performClick();
        StandIn.waitFor(a::isFinishing);

        JsonObject shop = server.find("shops", "userCode", "U1001");
        assertTrue(shop.get("microHeadUrl").getAsString().contains("/files/"));
        // The area text is split on spaces, and part 1 is the city the picker filled in. It must
        // equal the stored cityName.
        assertEquals(((TextView) a.findViewById(R.id.shopArea)).getText().toString().split(" ")[1], shop.get("cityName").getAsString());
    }

    @Test
    public void privacySwitchShowsItsOwnSetting() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        // Only the supplier flag is set to "N" while the subordinate switch stays on, so each
        // switch must read its own key.
        server.find("shops", "userCode", "U1001").getAsJsonObject("privacy").addProperty("supplierAddsMicroBusiness", "N");
        PrivacySettingActivity a = StandIn.open(PrivacySettingActivity_.class);
        StandIn.waitFor(() -> ((Switch) a.findViewById(R.id.wechatBusinessSubordinate)).isChecked());
        assertFalse(((Switch) a.findViewById(R.id.wechatBusinessSupplier)).isChecked());
    }

    @Test
    public void failedReceiverUpdateKeepsWhatWasEntered() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        UpdateReceiverInfoActivity a = StandIn.open(UpdateReceiverInfoActivity_.class, "orderNo", "201912010001");
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.receiverName), "刘洋"));
        ((EditText) a.findViewById(R.id.addressET)).setText("王五 13700000002 广东省广州市越秀区北京路9号");
        a.findViewById(R.id.analysisBtn).performClick();
        StandIn.waitFor(() -> StandIn.shows(a.findViewById(R.id.receiverName), "王五"));
        // Renaming the stored order's number means the update finds no order, and the not-found
        // toast is awaited below.
        StandIn.order("201912010001").addProperty("orderNo", "201912010009"); // the order is gone meanwhile
        a.findViewById(R.id.insureBtn).performClick();
        StandIn.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save must keep the screen open with the parsed name still in place.
        assertFalse(a.isFinishing());
        assertTrue(StandIn.shows(a.findViewById(R.id.receiverName), "王五"));
    }

    /**
     * Reads the head URL from the data of the screen's send object, cast to ApplyStoreSendVO.
     */
    private static String headUrl(SettingShopActivity a) {
        return ((com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO) a.getSendVO().getData()).getMicroHeadUrl();
    }
}
