/*
 * Drives LoginPresenter with this class as its LoginView: each test sets password and calls
 * login(), and the presenter reads the credentials back through getLoginSendVO and reports through
 * loginSuccess or requestFailed, both of which write outcome. Because the presenter is given a
 * main-looper Handler and answers later, the tests poll outcome with StandIn.waitFor instead of
 * asserting right after login(). setUp starts a ShopServer for every test and tearDown stops it,
 * so no test sees another's server state.
 */
package com.teldeto.vigo.presenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.impl.SettingModel;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import shopbackend.ShopServer;

/** Password login through LoginPresenter against the backend stand-in, and the session it keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest implements LoginView {

    private ShopServer server;
    private Context context;
    private String password;
    /**
     * Stays null until a callback fires. It becomes "success" from loginSuccess, whose flag is
     * ignored, or else the message given to requestFailed. waitFor loops until it is non-null.
     */
    private String outcome;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seededPhoneAndPasswordLogInAndTheSessionCarriesOn() throws Exception {
        AtomicReference<String> before = new AtomicReference<>();
        // Sets the logged-out baseline. selectInfo answers "-100" before any login, so the later
        // success must come from this login and not from leftover state.
        new SettingModel().selectInfo(context, null, (code, json) -> before.set(code));
        StandIn.waitFor(() -> before.get() != null);
        assertEquals("-100", before.get());

        password = "123456";
        new LoginPresenter(context, new Handler(Looper.getMainLooper()), this).login();
        StandIn.waitFor(() -> outcome != null);
        assertEquals("success", outcome);
        // Login must leave the user code and a session id in JSESSIONID= form in
        // SharedPreferences. The selectInfo call below relies on that session.
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        assertEquals("U1100", sp.getAttribute("user_code"));
        assertTrue(sp.getAttribute("sessionId", "").startsWith("JSESSIONID="));

        AtomicReference<String> after = new AtomicReference<>();
        // Code and json are joined into one string. A single assertion can then check that the
        // code starts with 1 and that the reply holds the seeded name, and the whole string serves
        // as the failure message.
        new SettingModel().selectInfo(context, null, (code, json) -> after.set(code + json));
        StandIn.waitFor(() -> after.get() != null);
        assertTrue(after.get(), after.get().startsWith("1") && after.get().contains("张三"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        password = "wrong";
        new LoginPresenter(context, new Handler(Looper.getMainLooper()), this).login();
        StandIn.waitFor(() -> outcome != null);
        assertEquals("账号或密码错误", outcome);
    }

    @Override
    public LoginSendVO getLoginSendVO() {
        LoginSendVO vo = new LoginSendVO();
        // These are the credentials the presenter submits: type "3", the seeded phone, and
        // whatever password the running test set.
        vo.setType("3");
        vo.setUserCode(StandIn.PHONE);
        vo.setPassWord(password);
        return vo;
    }

    @Override
    public void loginSuccess(boolean isSuccess) {
        outcome = "success";
    }

    @Override
    public void requestFailed(String msg) {
        outcome = msg;
    }

    @Override
    public void getWechatSuccess(WechatInfoVO wechatInfoVO) {
    }
}
