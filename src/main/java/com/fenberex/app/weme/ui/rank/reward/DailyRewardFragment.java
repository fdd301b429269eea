/*
 * Shows the daily task list. loadData first fills the list from the copy cached under type 0, if
 * there is one. It then asks RankApi for fresh data with DailyRewardCallback, which updates
 * resultView and adapter in place and rewrites the cache. resultView and adapter are
 * package-visible so that the callback can reach them.
 */
package com.fenberex.app.weme.ui.rank.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.RankTaskDao;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.rank.adapter.TaskAdapter;

public class DailyRewardFragment extends BaseFragment {
	
	TextView resultView;
	TaskAdapter adapter;
	private ListView listView;
	private TextView tipView;
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return View.inflate(activity, R.layout.gd_daily_task_fragment, null);
	}

	@Override
	public void destroy() {

	}

	@Override
	public void bindListeners() {
		listView = (ListView) rootView.findViewById(R.id.task_listview);
		resultView = (TextView) rootView.findViewById(R.id.result_tip);
		tipView = (TextView) rootView.findViewById(R.id.header_tip);
	}
	

	/**
	 * Uses the views found in bindListeners, so it must run after that; the adapter is set before
	 * the request starts because the callback writes into it.
	 */
	@Override
	public void loadData() {
		tipView.setText("获取的谢尔奖励需在当日内领取");
		
		// task type 0: daily
		RankTaskInfo saveData = new RankTaskDao(activity).getRankTask(0);
		if (saveData != null) {
			resultView.setText(saveData.getResultInfo());
			adapter = new TaskAdapter(activity , saveData.getTaskInfo() ,0);
		} else {
			adapter = new TaskAdapter(activity ,0);
		}
		listView.setAdapter(adapter);
		// Sends "1" as the request code, while the callback saves the reply under type 0, the key
		// read above; the loading dialog is shown by the callback's onStart, not here.
		RankApi.getUserTaskInfo(activity, App.getInstance().getUserInfo().accountID, "1", new DailyRewardCallback(this));
	}
}
