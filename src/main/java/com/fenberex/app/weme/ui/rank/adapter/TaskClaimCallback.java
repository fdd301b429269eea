/*
 * Handles the server reply to a reward claim for one task row of a TaskAdapter. On success it
 * marks the task at the stored position as claimed, writes the adapter's entire task list to
 * TaskDao under the adapter's layoutMode, and then refreshes the list. Error codes and transport
 * failures only show a toast.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import com.fenberex.app.weme.dao.rank.TaskDao;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

public class TaskClaimCallback extends HttpCallback {
		final TaskAdapter adapter;
		int position;
		
		public TaskClaimCallback(TaskAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}
		
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int responseCode, String responseAsString) {
			super.onSuccess(responseCode, responseAsString);
			// Only code 0 in the body counts as claimed; any other code shows its error message.
			int code = ErrorCodeUtils.parseErrorCode(responseAsString);
			// 解析返回结果，判断是否请求成功
			if (code == 0) {
				ToastUtils.showShort(adapter.context.getApplicationContext(), "已领取");
				// Status 1 makes the next bind show the claimed, unclickable button; it is set
				// before saving so the stored list includes the change.
				adapter.tasks.get(position).setReceiveStatus(1);
				//保存到db
				
				TaskDao taskDao = new TaskDao(adapter.context);
				taskDao.saveTaskInfos(adapter.tasks, adapter.layoutMode);
				adapter.notifyDataSetChanged();
			} else {
				ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code, responseAsString));
			}
		}
		
		@Override
		public void onFailure(int errorNo, String errorMsg, Throwable t) {
			super.onFailure(errorNo, errorMsg, t);
			ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, errorMsg));
		}
}
