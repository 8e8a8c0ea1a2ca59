package com.teldeto.vigo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeto.vigo.ui.common.activity.LoginActivity_;

import org.robolectric.Robolectric;

import shopbackend.ShopServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

/** Starts the backend stand-in and waits for the app's requests. */
public final class StandIn {

    /** A buyer that the stand-in's data file seeds, and one of its served commodities. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    public static final String COMMODITY_CODE = "C3001";
    public static final String SELLER_CODE = "S2001";

    private static ShopServer server;

    private StandIn() {
    }

    /** Starts the stand-in with its seeded data on a free port and sends the app's requests to it. */
    public static ShopServer start() throws Exception {
        return server = ShopServer.startAsProxy();
    }

    /** Logs the seeded buyer in through the login screen. */
    public static void login() throws Exception {
        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        login.findViewById(R.id.loginTypeTV).performClick();
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> login.isFinishing());
    }

    /** Logs a new phone in by SMS code (which registers it), typing the code that the stand-in sent. */
    public static void loginNew(String phone) throws Exception {
        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        login.findViewById(R.id.verificCodeBtn).performClick();
        waitFor(() -> !server.vcode(phone).isEmpty());
        ((EditText) login.findViewById(R.id.verificCode)).setText(server.vcode(phone));
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> login.isFinishing());
    }

    /** Idles the main looper until the condition holds (requests run on AsyncTask threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The fragment that the activity shows (added and not hidden). */
    public static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Collects the texts of the shown TextViews under the view. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
