/*
 * Exercises SettingActivity and the screens it opens, with each test starting a server and logging
 * in first. A screen reached through startActivity or startActivityForResult is built from the
 * intent that Robolectric recorded. Results go back through receiveResult, so the caller's result
 * handling runs as on a device. Server replies are awaited with StandIn.waitFor on shown text or
 * on a screen finishing.
 */
package com.teldeto.vigo.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import shopbackend.ShopServer;

import java.util.concurrent.TimeUnit;

/**
 * Settings: a changed nickname is saved and shown; a user with a password changes it from its row; log out; "about"
 * opens the about screen, which dials its number.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void changedNicknameIsShown() throws Exception {
        StandIn.start();
        StandIn.loginNew("13700000012");
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // A new user's nickname starts as its phone number, and the screen shows it once the
        // profile reply arrives.
        StandIn.waitFor(() -> "13700000012".equals(setting.nicknameTV.getText().toString()));

        setting.findViewById(R.id.nicknameRL).performClick();
        // The recorded intent is kept so that the same one is matched when the result is handed
        // back below.
        Intent modify = shadowOf(setting).getNextStartedActivityForResult().intent;
        final ModifyNickNameActivity nick = Robolectric.buildActivity(ModifyNickNameActivity_.class, modify).setup().get();
        assertEquals("13700000012", nick.nickname.getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the keyboard opens on the name
        ((EditText) nick.findViewById(R.id.nickname)).setText("小王");
        nick.findViewById(R.id.insureTV).performClick();
        StandIn.waitFor(() -> nick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());

        // The result carries no data, so the new nickname that appears must come from
        // SettingActivity loading it again and not from the result.
        shadowOf(setting).receiveResult(modify, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> "小王".equals(setting.nicknameTV.getText().toString()));
    }

    @Test
    public void logOutShowsTheDefaultAvatarAndSignsImOut() throws Exception {
        StandIn.start();
        StandIn.loginNew("13700000013");
        // The controller is kept so the main screen can be paused while settings is in front and
        // resumed after the result, as on a device.
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = screen.get();
        main.userTV.performClick();
        // headImg is taken from the user tab's fragment before logout, and this same view is
        // checked after the return.
        ImageView headImg = StandIn.shownFragment(main).getView().findViewById(R.id.headImg);
        headImg.performClick();
        Intent toSetting = shadowOf(main).getNextStartedActivityForResult().intent;
        screen.pause();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class, toSetting).setup().get();
        setting.findViewById(R.id.loginOutBtn).performClick();
        StandIn.waitFor(setting::isFinishing);
        // The result is delivered before resume, the same order Android uses when an activity
        // returns to its caller.
        shadowOf(main).receiveResult(toSetting, Activity.RESULT_OK, null);
        screen.resume();
        // The default avatar, loaded by its resource id, is shown round as a loaded one.
        StandIn.waitFor(() -> headImg.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        // Logging out also signs the user out of the IM SDK, which then reports no logged-in user.
        assertNull(TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void passwordIsChangedFromItsRow() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        StandIn.waitFor(() -> "张三".equals(setting.nicknameTV.getText().toString()));
        assertEquals("男", setting.genderTV.getText().toString());
        // The password row is expected to be visible for this account, which logs in with a
        // password.
        assertEquals(View.VISIBLE, setting.upDatePWRL.getVisibility());

        setting.upDatePWRL.performClick();
        ModifyPassWordActivity modify = Robolectric.buildActivity(ModifyPassWordActivity_.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) modify.findViewById(R.id.oldPW)).setText(StandIn.PASSWORD);
        ((EditText) modify.findViewById(R.id.newPW)).setText("abc123");
        ((EditText) modify.findViewById(R.id.insurePW)).setText("abc123");
        modify.findViewById(R.id.modifyBtn).performClick();
        StandIn.waitFor(modify::isFinishing);
        // ShopServer.str reads the passWord field of the account's stored user, which must now
        // hold the new value.
        assertEquals("abc123", ShopServer.str(server.find("users", "tel", StandIn.PHONE), "passWord"));
    }

    @Test
    public void aboutUsDialsTheShownNumber() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.PHONE, StandIn.PASSWORD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.aboutUsRL).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        // The about row must start AboutUsActivity_, the generated subclass, by class name.
        assertEquals(AboutUsActivity_.class.getName(), about.getComponent().getClassName());

        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity_.class, about).setup().get();
        aboutUs.findViewById(R.id.phoneRL).performClick();
        Intent dial = shadowOf(aboutUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is tel: followed by the number shown in phoneNo, so the number
        // dialled follows whatever the screen shows.
        assertEquals("tel:" + aboutUs.phoneNo.getText(), dial.getDataString());
    }
}
