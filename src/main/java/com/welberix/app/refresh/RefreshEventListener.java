/*
 * Called when a pull-down refresh starts; end it with stopRefresh.
 */
package com.welberix.app.refresh;

/**
 * Description 下拉刷新的监听
 * 
 */
public interface RefreshEventListener {

	void onHeaderRefresh(PullToRefreshView view);
}
