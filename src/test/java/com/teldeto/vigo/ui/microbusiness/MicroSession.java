package com.teldeto.vigo.ui.microbusiness;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.teldeto.vigo.presenter.common.LoginPresenter;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import shopbackend.ShopServer;

/** The micro shop U1001 logged in through the app's LoginPresenter against an in-process ShopServer. */
public final class MicroSession {

    public final ShopServer server = ShopServer.startAsProxy();

    public MicroSession() {
        String[] outcome = {null};
        Context context = RuntimeEnvironment.getApplication();
        new LoginPresenter(context, new Handler(Looper.getMainLooper()), new LoginView() {
            @Override
            public LoginSendVO getLoginSendVO() {
                LoginSendVO vo = new LoginSendVO();
                vo.setType("3");
                vo.setUserCode("13800001001");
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
    }

    /** Runs the main looper while requests finish, until the condition holds (or about 15 s pass). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether a TextView under root shows the text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The stored order with the number. */
    public JsonObject order(String orderNo) {
        for (JsonObject o : server.where("orders", null, null)) {
            if (orderNo.equals(ShopServer.str(o.getAsJsonObject("orderInfo"), "orderNo"))) return o.getAsJsonObject("orderInfo");
        }
        return null;
    }

    public void stop() {
        server.stop();
    }
}
