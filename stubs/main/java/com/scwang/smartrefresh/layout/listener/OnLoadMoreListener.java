// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the content up at its bottom and lets go. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
