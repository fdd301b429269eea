/*
 * Callbacks a list fires when pulled down at its top or pulled up at its bottom.
 */
package com.welberix.app.dc.view.listener;

/**
 * Description 下拉刷新、上拉加载更多的监听
 * 
 */
public interface AbOnListViewListener {

	void onRefresh();

	void onLoadMore();
}
