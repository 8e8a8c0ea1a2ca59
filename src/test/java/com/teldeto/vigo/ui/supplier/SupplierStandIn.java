package com.teldeto.vigo.ui.supplier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.vigo.base.util.OKHttpUtil;

import org.robolectric.RuntimeEnvironment;

import shopbackend.MicroApi;
import shopbackend.ShopServer;
import shopbackend.SupplierApi;

/** The stand-in server with the supplier endpoints, and the seeded supplier signed in. */
public final class SupplierStandIn {

    public static SupplierApi api;
    private static ShopServer server;

    private SupplierStandIn() {
    }

    public static synchronized void loginSupplier() throws Exception {
        if (server == null) {
            server = ShopServer.startAsProxy();
            api = new SupplierApi(new MicroApi()).plug(server);
        }
        Context context = RuntimeEnvironment.getApplication();
        new OKHttpUtil(new Handler(Looper.getMainLooper())).sendOKHttpRequest(
                "{\"data\":{\"userCode\":\"13900002001\",\"passWord\":\"123456\",\"type\":\"3\"}}", 30,
                "http://www.server.example/system/login/userLogin", context, true);
    }
}
