/*
 * Drives the shop-opening screens end to end under Robolectric against the ShopServer that
 * StandIn.start returns. It clicks real views and polls with StandIn.waitFor until the
 * asynchronous replies land. The first test goes from ApplyStoreActivity's supplier choice into
 * OpenShopActivity and tries a refused code and then an accepted one on the same instance. It then
 * logs in again to reach the supplier shop tab. The second test fills the application form, takes
 * the SMS code from the server, and feeds a generated JPEG through the two activity results of the
 * photo flow before checking the stored application.
 */
package com.teldeto.vigo.ui.common.activity;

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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.ui.common.fragment.MyShopFragment;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;

import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import shopbackend.ShopServer;

/**
 * Job 8. Quick open of the chosen supplier shop: an unknown invitation code is refused with the server's reason; a
 * valid one opens the shop, which the next login serves as a supplier.
 * Apply for a shop: the filled form with its SMS code and an uploaded (compressed) photo is stored as an application.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenShopActivityTest {

    @Test
    public void opensWithAValidInvitationCode() throws Exception {
        StandIn.start();
        StandIn.loginNew("13700000008");
        ApplyStoreActivity apply = Robolectric.buildActivity(ApplyStoreActivity_.class).setup().get();
        apply.findViewById(R.id.supplierRL).performClick();
        apply.findViewById(R.id.nextBtn).performClick();
        // Choosing supplier and pressing next records the started intent, and OpenShopActivity is
        // built from that intent so it receives the same extras as on a device.
        final OpenShopActivity open = Robolectric.buildActivity(OpenShopActivity_.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        ((EditText) open.findViewById(R.id.microName)).setText("新开小店");
        ((EditText) open.findViewById(R.id.invitationCode)).setText("X0000");
        open.findViewById(R.id.openShopBtn).performClick();
        // The reply is asynchronous, so the wait ends on the first toast to appear, which here is
        // the server's refusal.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the activity open, which is why the same instance is reused
        // for the second attempt below.
        assertFalse(open.isFinishing());

        ((EditText) open.findViewById(R.id.invitationCode)).setText("A1000");
        open.findViewById(R.id.openShopBtn).performClick();
        // Finishing is the sign that the code was accepted, so the success toast and RESULT_OK are
        // checked only after it.
        StandIn.waitFor(() -> open.isFinishing());
        assertEquals("开店成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());

        StandIn.loginNew("13700000008"); // the shop tab of the next login serves the supplier that was chosen
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.myShopTV.performClick();
        // myShopTV switches MainActivity to its shop tab, and the fragment swap is awaited before
        // its label is read.
        StandIn.waitFor(() -> StandIn.shownFragment(main) instanceof MyShopFragment);
        assertEquals("商品管理", ((TextView) main.findViewById(R.id.waitShipTV)).getText().toString());
    }

    /**
     * NATIVE graphics mode makes Bitmap.createBitmap and compress produce real pixels and real
     * JPEG bytes, so the photo written below has actual content.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applicationIsStored() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        // The location, camera and storage permissions are granted up front, so the form's photo
        // and area steps do not stop at runtime permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApplyStoreActivity a = Robolectric.buildActivity(ApplyStoreActivity_.class).setup().get();
        // microRL picks the shop type that the assertions below expect the server to store as
        // microType 2.
        a.findViewById(R.id.microRL).performClick();
        ((EditText) a.findViewById(R.id.shopIntroduce)).setText("自家果园");
        a.findViewById(R.id.shopArea).performClick();
        // shopArea opens an area picker popup, and pressing its submit accepts the area it has
        // selected by default.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit).performClick();
        ((EditText) a.findViewById(R.id.address)).setText("果园路1号");
        a.findViewById(R.id.check1).performClick();
        ((EditText) a.findViewById(R.id.phoneNumber)).setText(StandIn.PHONE);
        a.findViewById(R.id.verificCodeBtn).performClick();
        // verificCodeBtn asks the server to issue an SMS code. The test polls server.vcode until
        // the code is non-empty and types that same code back.
        StandIn.waitFor(() -> !server.vcode(StandIn.PHONE).isEmpty());
        ((EditText) a.findViewById(R.id.verificCode)).setText(server.vcode(StandIn.PHONE));

        a.findViewById(R.id.uploadImg).performClick();
        // uploadImg starts a picker. Answering it with a content URI makes the activity start a
        // second activity, whose result is delivered further down.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        int[] noise = new int[1000 * 1000];
        Random random = new Random(1);
        // One million pixels of noise from seed 1, identical on every run, are made opaque by
        // OR-ing in 0xff000000, so 0x12345678 becomes 0xff345678. JPEG cannot shrink such an image
        // much, so the upload meets a large file.
        for (int i = 0; i < noise.length; i++) noise[i] = random.nextInt() | 0xff000000;
        // The file is written and closed before the second result is delivered, so it is complete
        // when the activity handles that result.
        try (FileOutputStream out = new FileOutputStream(Constant.CROP_IMG_URL)) {
            Bitmap.createBitmap(noise, 1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // An empty Intent is enough for this result, because the image is read from
        // Constant.CROP_IMG_URL and not from the intent.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // The upload is asynchronous, so submitting waits until its URL is in the send object that
        // submitBtn sends.
        StandIn.waitFor(() -> !((ApplyStoreSendVO) a.getSendVO().getData()).getMicroHeadUrl().isEmpty());
        a.findViewById(R.id.submitBtn).performClick();
        // Applications are looked up by U1100, the user code of the account logged in above.
        StandIn.waitFor(() -> server.find("shopApplies", "userCode", "U1100") != null);

        JsonObject application = server.find("shopApplies", "userCode", "U1100");
        assertEquals("张三", application.get("microName").getAsString());
        assertEquals("2", application.get("microType").getAsString());
        // The stored head URL contains /files/, a server path, and not the local crop file's path.
        assertTrue(application.get("microHeadUrl").getAsString().contains("/files/"));
    }
}
