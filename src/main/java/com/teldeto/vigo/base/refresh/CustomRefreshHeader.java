/*
 * Builds the pull-down header row in code, laid out like the footer: a ProgressBar that starts
 * hidden, then a TextView, with the same 18 dp padding. Idle pulls switch the prompt at
 * triggerHeight, and onRefreshing shows the spinner. onFinish hides the spinner and leaves a
 * success or failure text. An optional HeightChangedImpl, set or cleared through its setter,
 * receives the raw offset from onMoving.
 */
package com.teldeto.vigo.base.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头: a text line with a spinner while refreshing. HeightChangedImpl hears the pulled
 * height on every move (0 when the header is closed again).
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    public interface HeightChangedImpl {
        void returnHeight(int height);
    }

    private final TextView titleText;
    private final ProgressBar progressBar;
    private HeightChangedImpl heightChangedImpl;

    public CustomRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (18 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LayoutParams(padding, padding));
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
        titleText = new TextView(context);
        titleText.setText("下拉刷新");
        addView(titleText);
    }

    public void setHeightChangedImpl(HeightChangedImpl heightChangedImpl) {
        this.heightChangedImpl = heightChangedImpl;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(int offset, int triggerHeight) {
        // At an offset equal to triggerHeight the text already reads 释放立即刷新. Zero or negative
        // offsets, and pulls while the spinner shows, leave the text alone.
        if (offset > 0 && progressBar.getVisibility() != View.VISIBLE) {
            titleText.setText(offset >= triggerHeight ? "释放立即刷新" : "下拉刷新");
        }
        // This check sits outside the one above, so the listener hears every offset, including
        // zero, negatives and moves while refreshing. With no listener set, nothing is reported.
        if (heightChangedImpl != null) {
            heightChangedImpl.returnHeight(offset);
        }
    }

    @Override
    public void onRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        titleText.setText("正在刷新…");
    }

    @Override
    public void onFinish(boolean success) {
        progressBar.setVisibility(View.GONE);
        titleText.setText(success ? "刷新完成" : "刷新失败");
    }
}
