package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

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

/** Job 19: the homepage of a shop that invited the micro shop shows it, and accepting stores the relation. */
@RunWith(RobolectricTestRunner.class)
public class MicroShopHomepageActivityTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void acceptsTheInvitationOfTheShownShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MicroShopHomepageActivity_.class);
        intent.putExtra("userCode", "U1003");
        intent.putExtra("type", "1");
        intent.putExtra("addType", "2");
        MicroShopHomepageActivity a = Robolectric.buildActivity(MicroShopHomepageActivity_.class, intent).setup().get();
        MicroSession.await(() -> MicroSession.shows(a.findViewById(R.id.shopName), "丽丽果园")
                && a.findViewById(R.id.acceptOrRejectLL).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.acceptBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        MicroSession.await(() -> "1".equals(ShopServer.str(session.server.where("relations", "agencyId", "R4").get(0), "status")));
        assertEquals("1", ShopServer.str(session.server.where("relations", "agencyId", "R4").get(0), "status"));
    }
}
