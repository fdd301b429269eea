/*
 * Handles the reply to the weekly task request made by WeeklyRewardFragment, which has already
 * shown the loading dialog. A zero error code leads to parsing the reply into a RankTaskInfo,
 * tagging it type 1, filling the fragment's result text and task list, and caching it through
 * RankTaskDao. A reply the parser cannot read changes nothing. On failure a toast is shown, and
 * both failure and finish hide the dialog.
 */
package com.fenberex.app.weme.ui.rank.reward;

import com.fenberex.app.weme.dao.rank.RankTaskDao;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

	public class WeeklyRewardCallback extends HttpCallback {
		final WeeklyRewardFragment fragment;
		public WeeklyRewardCallback(WeeklyRewardFragment fragment) {
			this.fragment = fragment;
		}
		
		
		@Override
		public void onSuccess(int errorNo, String date) {
			super.onSuccess(errorNo, date);
			int ret = ErrorCodeUtils.parseErrorCode(date);
	        if (ret == 0) {
	            //数据解析正确
	        	RankTaskInfo mRankTaskInfo = RankJsonParser.parseRankTask(date);
	            if (mRankTaskInfo == null) return;
	            // Type 1 matches the key WeeklyRewardFragment reads from the cache, so the next
	            // load shows this reply.
	            mRankTaskInfo.setType(1);
	            fragment.resultView.setText(mRankTaskInfo.getResultInfo());
	            fragment.adapter.setTasks(mRankTaskInfo.getTaskInfo());
	            new RankTaskDao(fragment.activity).saveRankTask(mRankTaskInfo);
			} 
		}
		
		@Override
		public void onFailure(int i, String s, Throwable throwable) {
			super.onFailure(i, s, throwable);
			ToastUtils.showShort(fragment.activity, ErrorCodeUtils.getErrorMessage(11, null));
			((BaseActivity)fragment.activity).dismissLoadingDialog();
		}
		@Override
		public void onFinish() {
			super.onFinish();
			((BaseActivity)fragment.activity).dismissLoadingDialog();
		}
	}
