package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopServer;

/** Job 19: on the homepage of a supplier that invited the micro shop, rejecting stores it and hides the choice. */
@RunWith(RobolectricTestRunner.class)
public class SupplierShopHomepageActivityTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void rejectsTheInvitationOfTheShownSupplier() {
        JsonObject invitation = new JsonObject(); // the supplier S2002 invited U1001
        invitation.addProperty("agencyId", "R9");
        invitation.addProperty("userCode", "S2002");
        invitation.addProperty("belowUserCode", "U1001");
        invitation.addProperty("createId", "S2002");
        invitation.addProperty("status", "0");
        invitation.addProperty("type", "2");
        session.server.insert("relations", invitation);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierShopHomepageActivity_.class);
        intent.putExtra("userCode", "S2002");
        intent.putExtra("type", "1");
        intent.putExtra("status", "1");
        SupplierShopHomepageActivity a = Robolectric.buildActivity(SupplierShopHomepageActivity_.class, intent).setup().get();
        MicroSession.await(() -> MicroSession.shows(a.findViewById(R.id.shopName), "北方粮仓")
                && a.findViewById(R.id.bottomLL).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rejectBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        MicroSession.await(() -> a.findViewById(R.id.rejectBtn).getVisibility() == View.GONE);
        assertEquals("2", ShopServer.str(session.server.find("relations", "agencyId", "R9"), "status"));
        assertEquals(View.GONE, a.findViewById(R.id.acceptBtn).getVisibility());
    }
}
