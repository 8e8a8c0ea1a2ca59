package com.teldeto.vigo.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeto.vigo.base.util.PhoneUtil;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Base of the app's fragments. The `_` subclass binds the views and then calls init().
 */
public abstract class NewBaseFragment extends Fragment {

    /** As NewBaseActivity.handler: message 0 (session missing) drops the login and opens the login screen. */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && getActivity() != null) {
                NewBaseActivity.sessionMissing(getActivity());
            }
        }
    };

    protected abstract void init();

    /** Each fragment's own step when the user logs out. */
    protected abstract void loginout();

    public void showShortToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    public String getTextStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    /** null becomes "". */
    public String replaceStrNULL(String str) {
        return str == null ? "" : str;
    }

    /** Colours the status bar with the colour resource. */
    public void setStatusBarFullTransparent(int colorId) {
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getContext(), colorId));
    }

    /** Lays the screen out under the status bar (its top view takes getStateBarHight()). */
    public void setStatusBarFullTransparenNotColor(int colorId) {
        setStatusBarFullTransparent(colorId);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public int getStateBarHight() {
        return NewBaseActivity.statusBarHeight(getContext());
    }

    public void closeInput() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Opens the page at url in the app's web page screen (see NewBaseActivity.loadH5). */
    public void loadH5(String title, String url, String showTitle) {
        NewBaseActivity.openPage(getContext(), title, url, showTitle);
    }

    /** A number badge at the top right of target. */
    public Badge initRightTopNum(View target, int num) {
        return new QBadgeView(getContext()).bindTarget(target).setBadgeNumber(num);
    }

    /** A message with one 确定 button. */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message)
                .setPositiveButton("确定", okListener).show();
    }

    public int getVersionCode() {
        return NewBaseActivity.versionCode(getContext());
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

    /** Drops the stored login and user data. */
    public void clearUserInfo() {
        NewBaseActivity.clearUser(getContext());
    }
}
