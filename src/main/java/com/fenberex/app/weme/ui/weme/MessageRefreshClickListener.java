/*
 * View click handler that only calls MyMessageActivity.showClearDialog.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

class MessageRefreshClickListener implements View.OnClickListener
{
	final MyMessageActivity activity;

	MessageRefreshClickListener(MyMessageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showClearDialog();
	}
}
