package com.teldeto.vigo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldeto.vigo.R;
import com.teldeto.vigo.presenter.common.LoginPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Starts the backend stand-in, logs its seeded users in and waits for the app's requests. */
public final class StandIn {

    /** Users that the stand-in's data file seeds (all with PASSWORD), and one of its served commodities. */
    public static final String PHONE = "13800000000";
    public static final String MICRO_PHONE = "13800001001";
    public static final String SUPPLIER_PHONE = "13900002001";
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

    /** Logs the phone in with its password through the app's LoginPresenter (session and user info saved). */
    public static void loginAs(String phone, String password) throws Exception {
        logIn(phone, password);
    }

    /** Logs a phone in by SMS code (which registers a new one), with the code that the stand-in sent for this login. */
    public static void loginNew(String phone) throws Exception {
        logIn(phone, null);
    }

    private static void logIn(String phone, String password) throws Exception {
        final LoginSendVO vo = new LoginSendVO();
        vo.setUserCode(phone);
        final String[] outcome = {null};
        LoginPresenter presenter = new LoginPresenter(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), new LoginView() {
            @Override
            public LoginSendVO getLoginSendVO() {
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
        });
        if (password != null) {
            vo.setType("3");
            vo.setPassWord(password);
        } else {
            DataVO data = new DataVO();
            data.setMessageType("1");
            data.setUserCode(phone);
            String earlier = server.vcode(phone);
            presenter.getVerificationCode(data);
            waitFor(() -> !server.vcode(phone).equals(earlier) || outcome[0] != null);
            vo.setType("1");
            vo.setVerificationCode(server.vcode(phone));
        }
        if (outcome[0] == null) {
            presenter.login();
            waitFor(() -> outcome[0] != null);
        }
        if (!"ok".equals(outcome[0])) throw new AssertionError("login: " + outcome[0]);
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

    /** Starts the screen with the intent that carries the extras (name, value, ...). */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Adds count text posts of the shop to the stand-in's dynamics. */
    public static void addPosts(ShopServer server, String userCode, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("userCode", userCode);
            post.addProperty("content", "post " + i);
            post.addProperty("createTime", "2026-11-1" + i);
            post.addProperty("type", "1");
            server.insert("dynamics", post);
        }
    }

    /** Scrolls the list's scroll view to its end and pulls the screen's smartRefreshLayout up, as a finger does. */
    public static void pullUp(Activity screen, View list) {
        ((View) list.getParent().getParent()).scrollTo(0, 100000);
        View pull = screen.findViewById(R.id.smartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            pull.onTouchEvent(MotionEvent.obtain(t, t, e[0], 0, e[1], 0));
        }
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

    /** The texts of the shown TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        texts(view, out);
        return out;
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean shows(View view, String text) {
        for (String shown : texts(view)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void texts(View view, List<String> out) {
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

    /** The stored order with the number. */
    public static JsonObject order(String orderNo) {
        for (JsonObject o : server.where("orders", null, null)) {
            if (orderNo.equals(ShopServer.str(o.getAsJsonObject("orderInfo"), "orderNo"))) return o.getAsJsonObject("orderInfo");
        }
        return null;
    }
}
