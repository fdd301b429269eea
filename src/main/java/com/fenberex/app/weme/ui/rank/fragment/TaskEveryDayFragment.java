/*
 * Shows the daily task list. setData first fills the list from the RankTaskSysDB record of type 0,
 * then opens the loading dialog and requests task data with type "1". A successful response
 * updates the result text and the adapter and is saved back as type 0 for the next open.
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
 * @ClassName: TaskEveryDayFragment
 * @Description:微密任务--每日任务
 * 
 */
public class TaskEveryDayFragment extends DCBaseFragment {

	private ListView mListView;

	/**
	 * Created in setData, either from cached tasks or empty. RankTaskListener later refreshes this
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
		// The views come from the inherited view field. setData uses them, so it needs this lookup
		// to have run.
		mListView = (ListView) view.findViewById(R.id.rank_com_listview);
		resultTv = (TextView) view.findViewById(R.id.rank_com_result_info);
		promptTv = (TextView) view.findViewById(R.id.rank_com_prompt);
	}

	@Override
	public void setData() {
		promptTv.setText("获取的谢尔奖励需在当日内领取");
		RankTaskSysDB rankTaskSysDB = new RankTaskSysDB(mActivity);
		// Cache slot 0 pairs with request type "1" here. The type set in onSuccess must match this
		// slot.
		RankTaskInfo rankTaskInfo = rankTaskSysDB.queryByType(0);
		if (rankTaskInfo != null) {
			resultTv.setText(rankTaskInfo.getResultInfo());
			mTaskAdapter = new RankTaskAdapter(mActivity,
					rankTaskInfo.getTaskInfo(), 0);
		} else {
			mTaskAdapter = new RankTaskAdapter(mActivity, 0);
		}
		mListView.setAdapter(mTaskAdapter);
		((DCBaseActivity) mActivity).showLoadingDialog();
		RankRequestMethod.getUserTaskInfo(mActivity,
				App.getInstance().getUserInfo().accountID, "1",
				new RankTaskListener());
	}

	@Override
	public void doing() {

	}

	public class RankTaskListener extends DCStringHttpResponseListener {

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			int errorCode = ErrorCodeUtil.getIntErrorCode(content);
			// A nonzero error code is ignored, and the cached list stays as it is.
			if (errorCode == 0) {
				RankTaskInfo rankTaskInfo = RankJsonParse
						.getRankTaskInfo(content);
				// A null parse result shows the message ErrorCodeUtil derives from the code and
				// content.
				if (rankTaskInfo == null) {
					ToastUtil.showToast(mActivity.getApplicationContext(),
							ErrorCodeUtil.getError(errorCode, content));
				} else {
					// The type is set before insert so queryByType(0) finds this record later.
					rankTaskInfo.setType(0);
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
			// Shows the code 11 message and closes the loading dialog, which onFinish also closes.
			ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(11, null));
			((DCBaseActivity) mActivity).dismissLoadingDialog();
		}

		@Override
		public void onFinish() {
			// Closes the loading dialog opened in setData once the request ends.
			super.onFinish();
			((DCBaseActivity) mActivity).dismissLoadingDialog();
		}
	}
}
