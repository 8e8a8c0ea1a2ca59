/*
 * Covers the login screen in MainActivity's user tab: password login, the empty-phone check, and
 * WeChat login. For WeChat, the SDK's reply is built by hand and routed through WXEntryActivity.
 * openUserTab starts the server, keeps it in the server field and opens the tab, so each test
 * calls it first.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import shopbackend.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * Set by openUserTab. weChatAnswerLogsIn reads the user created by the WeChat login from it.
     */
    private ShopServer server;

    private MainActivity_ openUserTab() throws Exception {
        server = StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.userTV).performClick();
        return main;
    }

    @Test
    public void passwordLoginShowsUserTab() throws Exception {
        final MainActivity_ main = openUserTab();
        LoginFragment login = (LoginFragment) StandIn.shownFragment(main);
        View root = login.getView();
        ((EditText) root.findViewById(R.id.phone)).setText(StandIn.PHONE);
        // loginTypeTV switches the form to password entry before the password field is filled.
        root.findViewById(R.id.loginTypeTV).performClick();
        ((EditText) root.findViewById(R.id.password)).setText(StandIn.PASSWORD);
        root.findViewById(R.id.loginBtn).performClick();
        StandIn.waitFor(() -> StandIn.shownFragment(main) instanceof UserFragment);
        // Index 3 is the user tab among MainActivity's tabs.
        assertEquals(3, main.getCurrentCheckedIndex());
        // A password login also signs the user into the IM SDK under its user code.
        assertEquals("U1100", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        MainActivity_ main = openUserTab();
        // The empty field is caught before any server call, so the toast is checked at once
        // without waiting.
        StandIn.shownFragment(main).getView().findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.shownFragment(main) instanceof LoginFragment);
    }

    @Test
    public void weChatAnswerLogsIn() throws Exception {
        final MainActivity_ main = openUserTab();
        StandIn.shownFragment(main).getView().findViewById(R.id.logoRL).performClick();
        // WeChat answers the authorisation by starting the app's wxapi.WXEntryActivity through its SDK.
        SendAuth.Resp resp = new SendAuth.Resp();
        // code77 is the authorisation code handed to the app; the account made from it is looked
        // up below by openid wxcode77.
        resp.code = "code77";
        resp.state = "teldeto_vigo";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        // MMessageActV2.send starts the entry activity of the target package. Building
        // WXEntryActivity from the caught intent runs its handler on this answer.
        MMessageActV2.send(app, args);
        Intent toEntry = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toEntry.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, toEntry).setup();

        StandIn.waitFor(() -> StandIn.shownFragment(main) instanceof UserFragment);
        assertEquals("微信用户", server.find("users", "openid", "wxcode77").get("wxNickName").getAsString());
    }
}
