/*
 * Shows a web page in a WebView. The url, title and showTitle extras decide what loads, the
 * initial title and whether the title bar is visible. MyWebChromeClientUtil receives the title
 * view, and onActivityResult passes the result of its file request back through
 * MyWebChromeClientUtil.update.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.MyWebChromeClientUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 网页: loadH5 打开的帮助、协议页面; 标题栏先显示 title, 网页标题到达后由 MyWebChromeClientUtil 换上
 */
@EActivity(R.layout.activity_h5)
public class H5Activity extends NewBaseActivity {

    @ViewById
    RelativeLayout titleRL;
    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView titleTV;
    @ViewById
    WebView webView;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        titleTV.setText(replaceStrNULL(getIntent().getStringExtra("title")));
        // showTitle 为 "Y" 时显示标题栏
        titleRL.setVisibility("Y".equals(getIntent().getStringExtra("showTitle")) ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebChromeClientUtil(this, titleTV));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Click
    void headLeft() {
        finish();
    }

    /**
     * 网页选择的图片交回网页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyWebChromeClientUtil.FILECHOOSER_RESULTCODE) {
            // The array always has exactly one element. It holds the picked Uri on RESULT_OK with
            // data, and null otherwise, so a cancelled picker yields {null}.
            MyWebChromeClientUtil.update(new Uri[]{resultCode == RESULT_OK && data != null ? data.getData() : null});
        }
    }
}
