// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshFooter: the view
// shown below the content while it is pulled up and while more is loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** The content is pulled up by offset px; a release at triggerHeight or more loads more. */
    void onMoving(int offset, int triggerHeight);

    void onLoading();

    void onFinish(boolean success);
}
