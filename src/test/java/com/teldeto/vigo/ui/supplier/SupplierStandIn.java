package com.teldeto.vigo.ui.supplier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.vigo.presenter.common.LoginPresenter;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import shopbackend.ShopServer;

/** The stand-in server started in-process, with the seeded supplier S2001 signed in. */
public final class SupplierStandIn {

    private SupplierStandIn() {
    }

    /** Logs the supplier in through the app's LoginPresenter (session and user info saved). */
    public static ShopServer loginSupplier() throws Exception {
        ShopServer server = ShopServer.startAsProxy();
        String[] outcome = {null};
        Context context = RuntimeEnvironment.getApplication();
        new LoginPresenter(context, new Handler(Looper.getMainLooper()), new LoginView() {
            @Override
            public LoginSendVO getLoginSendVO() {
                LoginSendVO vo = new LoginSendVO();
                vo.setType("3");
                vo.setUserCode("13900002001");
                vo.setPassWord("123456");
                return vo;
            }

            @Override
            public void loginSuccess(boolean isSuccess) {
                outcome[0] = "ok";
            }

            @Override
            public void requestFailed(String msg) {
                outcome[0] = msg;
            }

            @Override
            public void getWechatSuccess(WechatInfoVO wechatInfoVO) {
            }
        }).login();
        await(() -> outcome[0] != null);
        if (!"ok".equals(outcome[0])) throw new AssertionError("login: " + outcome[0]);
        return server;
    }

    /** Runs the main looper while requests finish, until the condition holds (or about 15 s pass). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
