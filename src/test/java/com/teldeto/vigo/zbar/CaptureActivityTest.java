/*
 * Encodes "login-token-1" as a 200 by 200 QR code with ZXing and paints it into a bitmap. It hands
 * that frame to CaptureActivity.decode with no camera, then checks that the activity set RESULT_OK
 * with the text under the "extra_string" extra.
 */
package com.teldeto.vigo.zbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric keep real pixel data, so the setPixel values written
 * below are there for decode to read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    @Test
    public void decodedQrCodeIsAnsweredAsExtraString() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("login-token-1", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.decode(frame);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("login-token-1", shadowOf(capture).getResultIntent().getStringExtra("extra_string"));
    }
}
