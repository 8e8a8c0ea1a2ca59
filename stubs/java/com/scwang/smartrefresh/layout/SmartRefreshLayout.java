// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// ViewGroup that stacks its content children and lets the user pull them down to refresh or up
// to load more, showing the RefreshHeader / RefreshFooter set on it and calling the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean scrollContentWhenLoaded = true;
    private boolean footerFollowContent;
    private int state = IDLE;
    private int offset;
    private float downY;
    private final int touchSlop;
    private final int defaultTrigger;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header.getView());
        header = refreshHeader;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) removeView(footer.getView());
        footer = refreshFooter;
        footer.getView().setVisibility(INVISIBLE);
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** After a load-more, scroll the content on by the footer's height to show what was added. */
    public void setEnableScrollContentWhenLoaded(boolean enable) {
        scrollContentWhenLoaded = enable;
    }

    /** While pulled up, the footer follows content shorter than the layout (else it rises from the bottom). */
    public void setEnableFooterFollowWhenLoadFinished(boolean enable) {
        footerFollowContent = enable;
        requestLayout();
    }

    @Override
    public void finishRefresh(boolean success) {
        // Snaps back as soon as it is called. The real layout lets the header show its finish
        // state and then animates the content back to rest.
        if (state != REFRESHING) return;
        if (header != null) header.onFinish(success);
        state = IDLE;
        moveTo(0);
    }

    public void finishLoadmore() {
        finishLoadmore(true);
    }

    @Override
    public void finishLoadmore(boolean success) {
        if (state != LOADING) return;
        if (footer != null) footer.onFinish(success);
        state = IDLE;
        final int by = footerTrigger();
        moveTo(0);
        if (success && scrollContentWhenLoaded) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (isContent(child) && child.canScrollVertically(1)) child.scrollBy(0, by);
                    }
                }
            });
        }
    }

    private boolean isContent(View child) {
        return child.getVisibility() != GONE && (header == null || child != header.getView())
                && (footer == null || child != footer.getView());
    }

    private int headerTrigger() {
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : defaultTrigger;
    }

    private int footerTrigger() {
        int h = footer == null ? 0 : footer.getView().getMeasuredHeight();
        return h > 0 ? h : defaultTrigger;
    }

    /**
     * Moves every child to the new offset at once, with no animation. The real SmartRefreshLayout
     * animates its rebounds and its moves to the refreshing or loading height instead of jumping
     * there.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
        if (header != null) header.onMoving(Math.max(offset, 0), headerTrigger());
        if (footer != null) {
            footer.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.onMoving(Math.max(-offset, 0), footerTrigger());
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && canScroll(child, direction)) return true;
        }
        return false;
    }

    /** Starts a pull once the finger has moved past the touch slop in a direction that is free. */
    private boolean startPull(float y) {
        if (state != IDLE) return state == PULL_DOWN || state == PULL_UP;
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && refreshListener != null && !contentCanScroll(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !contentCanScroll(1)) {
            state = PULL_UP;
        }
        return state != IDLE;
    }

    private void release() {
        if (state == PULL_DOWN) {
            if (offset >= headerTrigger()) {
                state = REFRESHING;
                moveTo(headerTrigger());
                if (header != null) header.onRefreshing();
                refreshListener.onRefresh(this);
                return;
            }
        } else if (state == PULL_UP) {
            if (-offset >= footerTrigger()) {
                state = LOADING;
                moveTo(-footerTrigger());
                if (footer != null) footer.onLoading();
                loadmoreListener.onLoadmore(this);
                return;
            }
        } else {
            return;
        }
        state = IDLE;
        moveTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY())) {
                    int pulled = (int) ((ev.getY() - downY) / 2);
                    moveTo(state == PULL_DOWN ? Math.max(pulled, 0) : Math.min(pulled, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int used = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isContent(child)) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, used);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(used, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int inner = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) header.getView().measure(inner, free);
        if (footer != null) footer.getView().measure(inner, free);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every visible child other than the header and footer is stacked one below another,
            // like a vertical list. The real layout instead takes a single content view placed
            // between its header and footer.
            if (!isContent(child)) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            y += lp.topMargin;
            child.layout(left + lp.leftMargin, y, left + lp.leftMargin + child.getMeasuredWidth(),
                    y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (header != null) {
            View v = header.getView();
            v.layout(left, getPaddingTop() - v.getMeasuredHeight(), right, getPaddingTop());
        }
        if (footer != null) {
            View v = footer.getView();
            int bottom = b - t - getPaddingBottom();
            int top = footerFollowContent ? Math.min(y, bottom) : bottom;
            v.layout(left, top, right, top + v.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
