package com.teldeto.vigo;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's layouts inflate through the R that aapt makes from src/main/res. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutInflatesWithItsViews() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_about_us, null);
        assertTrue(view.findViewById(R.id.phoneNo) instanceof TextView);
    }
}
