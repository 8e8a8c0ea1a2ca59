/*
 * About screen. The back button closes it, tapping the phone row opens the dialer with the number
 * shown in phoneNo, and tapping the wechatNo row copies that row's text to the clipboard and
 * confirms with a toast.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends NewBaseActivity {
    @ViewById
    RelativeLayout phoneRL, wechatNoRL;
    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView phoneNo,wechatNo;
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);


    }

    @Click
    void headLeft(){
        finish();
    }
    @Click
    void phoneRL(){
        // ACTION_DIAL only fills in the dialer and lets the user place the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);// ACTION_CALL 会直接拨打电话
        // The dialed number is whatever text phoneNo currently shows, so editing that text in the
        // layout changes the number.
        String phone = getTextStr(phoneNo);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
    @Click
    void wechatNoRL(){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", getTextStr(wechatNo)));
        showShortToast("微信号已复制到粘贴板");
    }
}
