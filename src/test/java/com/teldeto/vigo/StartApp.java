/*
 * Runs the app under Robolectric from its launcher activity to the activity that one starts, then
 * records that screen. The launcher comes from the package manager, so the manifest decides it;
 * the next screen is read from the launcher's shadow. Output goes to standard output and a PNG
 * sized to the configured 360x640 mdpi screen.
 */
package com.teldeto.vigo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part (README "Start"): starts the backend stand-in, launches the
 * manifest's LAUNCHER activity, follows it to the main screen, prints the texts the main screen
 * shows and writes a PNG of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend must be running before the launcher starts, since the app's first requests
        // go to it.
        StandIn.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the named component is no Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launcher: " + launcher.getName());
        // setup() drives the activity through create, start, resume and visible.
        final Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        final Intent[] next = new Intent[1];
        // A lambda can capture only effectively final locals, so the one-element array carries out
        // the intent the splash started; the condition stores and tests it at once.
        StandIn.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Class<? extends Activity> mainClass = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("next: " + mainClass.getName());
        final Activity main = Robolectric.buildActivity(mainClass, next[0]).setup().get();
        final View root = main.getWindow().getDecorView();
        // let the main screen's first requests answer
        long end = System.currentTimeMillis() + 3000;
        // A fixed wait written as a condition, so waitFor keeps idling the main looper and
        // answered requests still update the views.
        StandIn.waitFor(() -> System.currentTimeMillis() > end);

        List<String> texts = StandIn.texts(root);
        System.out.println("main screen texts:");
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // Measured and laid out by hand at exactly 360x640, which at mdpi is 360x640dp; without it
        // the view could draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path: the target directory must exist under the working directory, or
        // FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
