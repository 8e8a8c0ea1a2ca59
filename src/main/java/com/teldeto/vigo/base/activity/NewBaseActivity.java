package com.teldeto.vigo.base.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeto.vigo.base.util.PhoneUtil;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.common.activity.H5Activity_;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Base of the app's activities. The `_` subclass binds the views and then calls init().
 */
public abstract class NewBaseActivity extends FragmentActivity {

    /** The screen of the app's login, opened when the server reports a missing session. */
    static final String LOGIN_ACTIVITY = "com.teldeto.vigo.ui.common.activity.LoginActivity_";
    /** What the app keeps of a logged-in user; the location keys stay. */
    static final String[] USER_KEYS = {"login_status", "sessionId", "user_code", "user_type", "user_info",
            "user_name", "user_tel", "user_sig", "shop_name", "shop_url", "shop_tel", "shop_info",
            "main_data_info", "express_agreement_method", "connection_method", "export_print"};
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Given to the requests (NewCommAsyncTask, OKHttpUtil): message 0 means the server answered
     * "-100", the session is missing, so the stored login is dropped and the login screen opens.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                sessionMissing(NewBaseActivity.this);
            }
        }
    };

    protected abstract void init();

    static void sessionMissing(Context context) {
        clearUser(context);
        Toast.makeText(context, "登录已失效,请重新登录", Toast.LENGTH_SHORT).show();
        context.startActivity(new Intent().setClassName(context, LOGIN_ACTIVITY));
    }

    static void clearUser(Context context) {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        for (String key : USER_KEYS) {
            sp.addAttribute(key, "");
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public String getTextStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    /** null becomes "". */
    public String replaceStrNULL(String str) {
        return str == null ? "" : str;
    }

    public String getResourceString(int id) {
        return getResources().getString(id);
    }

    /** Colours the status bar with the colour resource. */
    public void setStatusBarFullTransparent(int colorId) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    /** Lays the screen out under the status bar (its top view takes getStateBarHight()). */
    public void setStatusBarFullTransparenNotColor(int colorId) {
        setStatusBarFullTransparent(colorId);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public int getStateBarHight() {
        return statusBarHeight(this);
    }

    static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public void closeInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Opens the page at url in the app's web page screen; title shows in its title bar when showTitle is "Y". */
    public void loadH5(String title, String url, String showTitle) {
        openPage(this, title, url, showTitle);
    }

    static void openPage(Context context, String title, String url, String showTitle) {
        context.startActivity(new Intent(context, H5Activity_.class)
                .putExtra("title", title).putExtra("url", url).putExtra("showTitle", showTitle));
    }

    /** A number badge at the top right of target. */
    public Badge initRightTopNum(View target, int num) {
        return new QBadgeView(this).bindTarget(target).setBadgeNumber(num);
    }

    /** True when location, camera and storage are allowed; otherwise asks for them. */
    public boolean checkSelfPermissions() {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        return false;
    }

    public void showAlertDialog(String title, String message, String positiveText,
                                DialogInterface.OnClickListener positiveListener, String negativeText,
                                DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).show();
    }

    /** Size in bytes, 0 when the file is not there. */
    public long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    public int getVersionCode() {
        return versionCode(this);
    }

    static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getSystemModel() {
        return Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public boolean checkTelPhoneNo(String phone) {
        return PhoneUtil.checkTelPhoneNo(phone);
    }

    /** A password must hold letters and digits. */
    public boolean checkPassWord(String password) {
        return password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    /** 15 to 19 digits whose last one is the Luhn check digit of the others. */
    public boolean checkBankCard(String cardNo) {
        if (!cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** "1" for an 18-character resident ID number with a right check character, otherwise the reason it is not. */
    public String isCheckNo(String idNo) {
        if (!idNo.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码应为18位";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17)) ? "1" : "身份证号码校验位不正确";
    }

    /** An 11-digit mobile number with its middle four digits hidden: 138****5678. */
    public String hidePhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** A price like "￥12.50" with the sign and the decimals at 70% size. */
    public Spannable getTextViewSize(String price) {
        Spannable span = new SpannableString(price);
        if (price.startsWith("\uffe5")) {
            span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (price.contains(".")) {
            span.setSpan(new RelativeSizeSpan(0.7f), price.lastIndexOf(".") + 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Drops the stored login and user data (on log out). */
    public void clearLoginInfo() {
        clearUser(this);
    }
}
