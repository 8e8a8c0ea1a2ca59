/*
 * Checks that the printing method chosen on PrintingSettingsActivity outlives the screen. The
 * first instance picks the non-agreement row, submits and finishes, and a second instance built
 * afterwards must come up with that row checked.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The chosen printing method is saved on submit and shown again when the screen reopens. */
@RunWith(RobolectricTestRunner.class)
public class PrintingSettingsActivityTest {

    @Test
    public void savedMethodIsCheckedOnReopen() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        final PrintingSettingsActivity first = Robolectric.buildActivity(PrintingSettingsActivity_.class).setup().get();
        // The screen's state loads asynchronously, so the row is clicked only once
        // expressAgreementMethod is set.
        StandIn.waitFor(() -> first.expressAgreementMethod != null);
        first.findViewById(R.id.notAnAgreementLL).performClick();
        first.findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> first.isFinishing());

        ActivityController<PrintingSettingsActivity_> controller = Robolectric.buildActivity(PrintingSettingsActivity_.class).setup();
        final PrintingSettingsActivity again = controller.get();
        // The new instance reads the setting back from the server. With the non-agreement method,
        // AgreementCheckBox stays unchecked and the company list stays hidden.
        StandIn.waitFor(() -> ((CheckBox) again.findViewById(R.id.notAnAgreementCheckBox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.AgreementCheckBox)).isChecked());
        assertTrue(again.findViewById(R.id.companyRecycler).getVisibility() != android.view.View.VISIBLE);
    }
}
