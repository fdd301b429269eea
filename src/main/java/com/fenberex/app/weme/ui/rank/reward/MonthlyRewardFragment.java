/*
 * Shows the monthly task list in the same layout as the daily one. loadData fills the list from
 * the copy cached under type 2, if there is one, and shows the loading dialog. It then requests
 * fresh data with MonthlyRewardCallback, which updates resultView and adapter in place and
 * rewrites the cache. resultView and adapter are package-visible so that the callback can reach
 * them.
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
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.rank.adapter.TaskAdapter;

public class MonthlyRewardFragment extends BaseFragment {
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
	 * Must run after bindListeners, whose views it uses. The request code and the cache type
	 * differ, here "3" and 2. The callback sets type 2 on the reply, so it is saved under the key
	 * read here.
	 */
	@Override
	public void loadData() {
		tipView.setText("获取的谢尔奖励需在本月内领取");
		// task type 2: monthly
		RankTaskInfo saveData = new RankTaskDao(activity)
				.getRankTask(2);
		if (saveData != null) {
			resultView.setText(saveData.getResultInfo());
			adapter = new TaskAdapter(activity, saveData.getTaskInfo(),
					2);
		} else {
			adapter = new TaskAdapter(activity, 2);
		}
		listView.setAdapter(adapter);
		((BaseActivity) activity).showLoadingDialog();
		RankApi.getUserTaskInfo(activity, App.getInstance().getUserInfo().accountID,
				"3", new MonthlyRewardCallback(this));
	}
}
