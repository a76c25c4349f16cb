// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: a small replacement written from the app's calls.
package com.lcodecore.tkrefreshlayout;

/** Refresh/load-more callbacks; both do nothing unless overridden. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
