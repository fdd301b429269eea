/*
 * Shows the monthly task list. setData first fills the list from the RankTaskSysDB record of type
 * 2, then opens the loading dialog and requests task data with type "3". On success, the result
 * text and the adapter are updated and the data is stored as type 2, so the next open shows it at
 * once.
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
 * @ClassName: TaskEveryMonthFragment
 * @Description:微密任务--每月任务
 * 
 */
public class TaskEveryMonthFragment extends DCBaseFragment {

	private ListView mListView;
	/**
	 * Created in setData with cached tasks or empty. The listener refreshes it in place.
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
		// Looks up views in the inherited view field. setData relies on them, so it must come
		// after this.
		mListView = (ListView) view.findViewById(R.id.rank_com_listview);
		resultTv = (TextView) view.findViewById(R.id.rank_com_result_info);
		promptTv = (TextView) view.findViewById(R.id.rank_com_prompt);
	}

	@Override
	public void setData() {
		promptTv.setText("获取的谢尔奖励需在本月内领取");
		RankTaskSysDB rankTaskSysDB = new RankTaskSysDB(mActivity);
		// Cache slot 2 pairs with request type "3". onSuccess must set the same slot.
		RankTaskInfo rankTaskInfo = rankTaskSysDB.queryByType(2);
		if (rankTaskInfo != null) {
			resultTv.setText(rankTaskInfo.getResultInfo());
			mTaskAdapter = new RankTaskAdapter(mActivity,
					rankTaskInfo.getTaskInfo(), 2);
		} else {
			mTaskAdapter = new RankTaskAdapter(mActivity, 2);
		}
		mListView.setAdapter(mTaskAdapter);
		((DCBaseActivity) mActivity).showLoadingDialog();
		RankRequestMethod.getUserTaskInfo(mActivity,
				App.getInstance().getUserInfo().accountID, "3",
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
			// Only code 0 updates anything. Other codes keep the cached list without a message.
			if (errorCode == 0) {
				RankTaskInfo rankTaskInfo = RankJsonParse
						.getRankTaskInfo(content);
				// If parsing returns null, the message ErrorCodeUtil gives for this content is
				// shown.
				if (rankTaskInfo == null) {
					ToastUtil.showToast(mActivity.getApplicationContext(),
							ErrorCodeUtil.getError(errorCode, content));
				} else {
					// The type is set before insert so queryByType(2) returns this record on the
					// next setData.
					rankTaskInfo.setType(2);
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
			// Closes the loading dialog opened in setData after the request completes.
			super.onFinish();
			((DCBaseActivity) mActivity).dismissLoadingDialog();
		}
	}

}
