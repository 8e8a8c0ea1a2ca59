/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime. Calling
 * setScrollEnabled(false) makes canScrollVertically report false, so the RecyclerView stops
 * scrolling vertically, while layout and spans stay unchanged.
 */
package com.teldeto.vigo.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Starts as true, so the manager behaves like a plain GridLayoutManager until it is disabled.
     */
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount){
        super(context,spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * This is the constructor the framework uses when the manager is named in a layout XML
     * attribute.
     */
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag){
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. A disabled flag always blocks scrolling, and an enabled one
        // defers to the parent, which returns false for a horizontal grid.
        return isScrollEnabled && super.canScrollVertically();
    }
}
