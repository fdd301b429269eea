/*
 * Shows the achievement task list. setData first fills the list from the local RankTaskSysDB
 * record of type 3, then opens the loading dialog and asks the server for task data with type "4".
 * On success, RankTaskListener updates the result text and the adapter, then saves the parsed data
 * as type 3 so the next open starts from it.
 */
package com.fenberex.app.weme.ui.rank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.db.rank.RankTaskSysDB;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.net.rank.RankRequestMethod;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.base.DCBaseFragment;
import com.fenberex.app.weme.ui.rank.adapter.RankTaskAdapter;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParse;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * @ClassName: TaskAchievementFragment
 * @Description: 成就任务fragment
 *
 */
public class TaskAchievementFragment extends DCBaseFragment {

	/**
	 * 成就任务--显示成就任务的内容--获取以及未获取
	 */
	private ListView mListView;

	/**
	 * Built in setData, either with the cached tasks or empty. The listener refreshes this same
	 * instance.
	 */
	private RankTaskAdapter mTaskAdapter;

	private TextView resultTv;// 任务完成提示信息

	private TextView promptTv;

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return View.inflate(mActivity, R.layout.rank_frg_task, null);
	}

	@Override
	public void initListener() {
		// Finds the views inside the inherited view field. setData writes to these views, so it
		// depends on this method having run first.
		mListView = (ListView) view.findViewById(R.id.rank_com_listview);
		resultTv = (TextView) view.findViewById(R.id.rank_com_result_info);
		promptTv = (TextView) view.findViewById(R.id.rank_com_prompt);

	}

	@Override
	public void setData() {
		promptTv.setText("获取的谢尔奖励记得领取噢");
		RankTaskSysDB rankTaskSysDB = new RankTaskSysDB(mActivity);
		// Local type 3 is this fragment's cache slot, while the request sends "4". Both must stay
		// paired with the type set in onSuccess.
		RankTaskInfo rankTaskInfo = rankTaskSysDB.queryByType(3);
		if (rankTaskInfo != null) {
			resultTv.setText(rankTaskInfo.getResultInfo());
			mTaskAdapter = new RankTaskAdapter(mActivity,
					rankTaskInfo.getTaskInfo(), 3);
		} else {
			mTaskAdapter = new RankTaskAdapter(mActivity, 3);
		}
		mListView.setAdapter(mTaskAdapter);
		((DCBaseActivity) mActivity).showLoadingDialog();
		RankRequestMethod.getUserTaskInfo(mActivity,
				App.getInstance().getUserInfo().accountID, "4",
				new RankTaskListener());
	}

	@Override
	public void doing() {

	}

	/**
	 * 获取任务的回调接口
	 * 
	 */
	public class RankTaskListener extends DCStringHttpResponseListener {

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			// Only code 0 is handled. A nonzero code leaves the cached list on screen with no
			// message.
			int errorCode = ErrorCodeUtil.getIntErrorCode(content);
			if (errorCode == 0) {

				RankTaskInfo rankTaskInfo = RankJsonParse
						.getRankTaskInfo(content);
				if (rankTaskInfo == null) {
					ToastUtil.showToast(mActivity.getApplicationContext(),
							ErrorCodeUtil.getError(errorCode, content));
				} else {
					// Setting the type before insert lets queryByType(3) find this record the next
					// time setData runs.
					rankTaskInfo.setType(3);
					resultTv.setText(rankTaskInfo.getResultInfo());
					mTaskAdapter.refreshData(rankTaskInfo.getTaskInfo());
					RankTaskSysDB rankTaskSysDB = new RankTaskSysDB(mActivity);
					rankTaskSysDB.insert(rankTaskInfo);

				}
			}
		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			super.onFailure(statusCode, content, error);			
			// Shows the message for code 11 and closes the loading dialog. onFinish closes it as
			// well.
			ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(11, null));
			((DCBaseActivity) mActivity).dismissLoadingDialog();
		}

		@Override
		public void onFinish() {
			// Closes the loading dialog that setData opened.
			super.onFinish();
			((DCBaseActivity) mActivity).dismissLoadingDialog();
		}
	}

}
