/*
 * Pull-to-refresh handler for HistoryMoneyActivity that reloads the history and then ends the
 * refresh state of the RefreshableView.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.ui.weme.widget.RefreshableView;

class HistoryMoneyRefreshListener implements RefreshableView.PullToRefreshListener {
	final HistoryMoneyActivity activity;
	
	HistoryMoneyRefreshListener(HistoryMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		try {
			// Any exception from loading is caught and printed, so finishRefreshing below still
			// runs and the pull indicator does not stay open.
			activity.loadHistory();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 千万别忘了告诉控件刷新完毕了哦！
		activity.refreshableView.finishRefreshing();
	}

}
