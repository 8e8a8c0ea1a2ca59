/*
 * Reaches the web page screen through the main screen's logo, checks its title and the URL the
 * WebView loaded, then plays the page's file chooser. The chrome client's onShowFileChooser must
 * start an activity for a result with FILECHOOSER_RESULTCODE. A RESULT_OK carrying a picture URI,
 * fed back to the screen, must then reach the ValueCallback the test passed in.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.base.util.MyWebChromeClientUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A help page opens in the web page screen under its title; a picture that the page asks for goes back to it. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void aboutPageOpensAndTakesAPickedPicture() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.leftLogoImg).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        H5Activity h5 = Robolectric.buildActivity(H5Activity_.class, page).setup().get();
        assertEquals("关于我们", h5.titleTV.getText().toString());
        assertEquals("http://www.company.example/view/help/common/helpAbout.html", shadowOf(h5.webView).getLastLoadedUrl());

        // A one-element array lets the anonymous callback record the URI, because local variables
        // captured by an inner class must be effectively final.
        final Uri[] picked = new Uri[1];
        shadowOf(h5.webView).getWebChromeClient().onShowFileChooser(h5.webView, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value[0];
            }
        }, null);
        // The chooser request is taken from the started-for-result queue, so its request code can
        // be checked and the intent reused for the reply.
        ShadowActivity.IntentForResult chooser = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(MyWebChromeClientUtil.FILECHOOSER_RESULTCODE, chooser.requestCode);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Robolectric does not return results by itself. The screen's result handling must pass
        // this intent's data URI to the pending callback for the next assertion to hold.
        shadowOf(h5).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, picked[0]);
    }
}
