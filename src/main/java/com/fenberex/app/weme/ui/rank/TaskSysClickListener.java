/*
 * Opens WebActivity from TaskSysActivity on click, passing the value 1 under SkipKeys.skipWeb, so
 * every view bound to this listener starts the same page.
 */
package com.fenberex.app.weme.ui.rank;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.constants.SkipKeys;

class TaskSysClickListener implements View.OnClickListener {

	final TaskSysActivity activity;
	
	TaskSysClickListener(TaskSysActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra(SkipKeys.skipWeb, 1);
		activity.startActivity(intent);
	}

}
