/*
 * Called when a pull-up load starts; end it with stopLoadMore.
 */
package com.welberix.app.refresh;

/**
 * Description 上拉加载更多的监听
 * 
 */
public interface RefreshCallback {

	void onFooterRefresh(PullToRefreshView view);
}
