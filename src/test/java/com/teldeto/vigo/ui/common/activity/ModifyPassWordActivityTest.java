/*
 * Opens the password screen in retrieve mode for the seeded phone and asks for an SMS code. It
 * types the code the server recorded plus a new password, then waits for the screen to finish. The
 * stored user row must then hold the new password, read straight from the server's users table.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopServer;

/** A forgotten password is reset with the SMS code that the screen asks for. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPassWordActivityTest {

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        final ShopServer server = StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPassWordActivity_.class)
                .putExtra("type", "retrieve").putExtra("phone", StandIn.PHONE);
        final ModifyPassWordActivity screen = Robolectric.buildActivity(ModifyPassWordActivity_.class, intent).setup().get();

        screen.findViewById(R.id.verificCodeBtn).performClick();
        // vcode stays empty until the screen's request reaches the server, so the code is read
        // only after this wait.
        StandIn.waitFor(() -> !server.vcode(StandIn.PHONE).isEmpty());
        ((EditText) screen.findViewById(R.id.verificCode)).setText(server.vcode(StandIn.PHONE));
        ((EditText) screen.findViewById(R.id.retrievePW)).setText("abc123");
        screen.findViewById(R.id.retrieveBtn).performClick();

        // Finishing marks the end of the reset on the screen's side, and the server record is
        // checked after it.
        StandIn.waitFor(screen::isFinishing);
        assertEquals("abc123", ShopServer.str(server.find("users", "tel", StandIn.PHONE), "passWord"));
    }
}
