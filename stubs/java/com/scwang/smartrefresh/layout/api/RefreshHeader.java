// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshHeader: the view
// shown above the content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The content is pulled down by offset px; a release at triggerHeight or more refreshes. */
    void onMoving(int offset, int triggerHeight);

    void onRefreshing();

    void onFinish(boolean success);
}
