/*
 * Follows one invitation end to end across three logins. A new phone opens a micro shop through
 * ApplyStoreActivity and OpenShopActivity. The supplier then searches that phone in
 * SelectMicroActivity, opens the found shop's homepage and sends an invitation with a message. The
 * supplier's tab and MoreNewMicroActivity must list that invitation. After logging back in with
 * the new phone, MoreNewSupplierActivity must show the inviting supplier. Each block reads what
 * the block before it stored, so their order cannot change.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.activity.ApplyStoreActivity_;
import com.teldeto.vigo.ui.common.activity.OpenShopActivity_;
import com.teldeto.vigo.ui.supplier.activity.SelectMicroActivity_;
import com.teldeto.vigo.ui.supplier.activity.SupplierManageActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 20 and 29: a supplier finds a quick-opened micro shop by its phone and invites it; the invitation is listed
 * on the supplier's tab and its more screen, and the micro shop sees it among its new suppliers.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreNewMicroActivityTest {

    /**
     * The same phone registers the new shop and is then searched for, so the single search hit is
     * the shop opened in this test.
     */
    private static final String NEW_PHONE = "13812345678";

    @Test
    public void listsTheShopsTheSupplierInvited() throws Exception {
        StandIn.start();
        StandIn.loginNew(NEW_PHONE);
        ApplyStoreActivity_ apply = Robolectric.buildActivity(ApplyStoreActivity_.class).setup().get();
        apply.findViewById(R.id.microRL).performClick();
        apply.findViewById(R.id.nextBtn).performClick();
        // The next button starts the open-shop screen by intent, so the test builds that activity
        // from the started intent.
        OpenShopActivity_ open = Robolectric.buildActivity(OpenShopActivity_.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        ((EditText) open.findViewById(R.id.microName)).setText("新开微店");
        open.findViewById(R.id.openShopBtn).performClick();
        // The open-shop screen finishing is taken as the sign the shop was stored, so the supplier
        // search that follows can find it.
        StandIn.waitFor(open::isFinishing);

        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SelectMicroActivity_ select = StandIn.open(SelectMicroActivity_.class, "type", "2", "addType", "2");
        ((EditText) select.findViewById(R.id.microTel)).setText(NEW_PHONE);
        select.findViewById(R.id.selectBtn).performClick();
        RecyclerView shops = select.findViewById(R.id.microRV);
        StandIn.waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        shops.measure(0, 0);
        shops.layout(0, 0, 1080, 1920);
        shops.getChildAt(0).findViewById(R.id.microLL).performClick();
        MicroShopHomepageActivity_ home = Robolectric.buildActivity(MicroShopHomepageActivity_.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> home.findViewById(R.id.addInviteBtn).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.addInviteBtn).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.message_body)).setText("欢迎加入");
        invite.findViewById(R.id.submit).performClick();
        // The success text appears in a newer dialog, so the latest dialog is fetched again
        // instead of reusing the invite dialog.
        StandIn.waitFor(() -> StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已成功发出邀请!"));

        SupplierManageActivity_ tab = StandIn.open(SupplierManageActivity_.class, "selectType", "4");
        LinearLayout newMicro = tab.findViewById(R.id.newMicroLL);
        StandIn.waitFor(() -> newMicro.getChildCount() == 1);
        assertTrue(StandIn.shows(newMicro, "你加微商"));
        assertTrue(StandIn.shows(newMicro, "欢迎加入"));
        MoreNewMicroActivity_ more = StandIn.open(MoreNewMicroActivity_.class, "type", "3");
        StandIn.waitFor(() -> StandIn.shows(more.getWindow().getDecorView(), "你加对方"));

        StandIn.loginNew(NEW_PHONE);
        MoreNewSupplierActivity_ suppliers = StandIn.open(MoreNewSupplierActivity_.class);
        StandIn.waitFor(() -> StandIn.shows(suppliers.getWindow().getDecorView(), "南方果业"));
        assertTrue(StandIn.shows(suppliers.getWindow().getDecorView(), "供货商邀请你"));
    }
}
