// Stand-in for SmartRefreshLayout 1.x's
// com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener: refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
