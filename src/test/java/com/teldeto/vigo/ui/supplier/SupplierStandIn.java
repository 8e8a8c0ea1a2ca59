package com.teldeto.vigo.ui.supplier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.vigo.base.util.OKHttpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import shopbackend.ShopServer;

/** The stand-in server started in-process, with the seeded supplier S2001 signed in. */
public final class SupplierStandIn {

    private SupplierStandIn() {
    }

    public static ShopServer loginSupplier() throws Exception {
        ShopServer server = ShopServer.startAsProxy();
        Context context = RuntimeEnvironment.getApplication();
        new OKHttpUtil(new Handler(Looper.getMainLooper())).sendOKHttpRequest(
                "{\"data\":{\"userCode\":\"13900002001\",\"passWord\":\"123456\",\"type\":\"3\"}}", 30,
                "http://www.server.example/system/login/userLogin", context, true);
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
