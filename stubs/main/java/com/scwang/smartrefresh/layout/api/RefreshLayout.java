// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which
// no registry serves for the support library. Only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh and load-more listeners; it ends either state. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
