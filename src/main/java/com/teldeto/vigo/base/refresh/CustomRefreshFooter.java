/*
 * Builds the pull-up footer row in code: a ProgressBar that starts hidden, then a TextView,
 * centred, with vertical padding. While idle, the text follows how far the list is pulled.
 * onLoading shows the spinner and loadingText, and onFinish hides the spinner again and reports
 * success or failure.
 */
package com.teldeto.vigo.base.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 上拉加载尾: a text line, with the given loading text and a spinner while more is loading.
 */
public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {

    private final TextView titleText;
    private final ProgressBar progressBar;
    private final String loadingText;

    public CustomRefreshFooter(Context context, String loadingText) {
        super(context);
        this.loadingText = loadingText;
        setGravity(Gravity.CENTER);
        // 18 dp in pixels, used for the top and bottom padding and also as the spinner's width and
        // height; at density 2.0 this is 36 px for both.
        int padding = (int) (18 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LayoutParams(padding, padding));
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
        titleText = new TextView(context);
        titleText.setText("上拉加载更多");
        addView(titleText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(int offset, int triggerHeight) {
        // The spinner's visibility serves as the loading flag, so pulling during a load never
        // replaces loadingText. Once onFinish hides the spinner, the next positive offset resets
        // the text.
        if (offset > 0 && progressBar.getVisibility() != View.VISIBLE) {
            titleText.setText(offset >= triggerHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onLoading() {
        progressBar.setVisibility(View.VISIBLE);
        titleText.setText(loadingText);
    }

    @Override
    public void onFinish(boolean success) {
        progressBar.setVisibility(View.GONE);
        titleText.setText(success ? "加载完成" : "加载失败");
    }
}
