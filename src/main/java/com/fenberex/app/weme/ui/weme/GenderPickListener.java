/*
 * Applies the gender picked on MyInfoActivity's wheel. It shows the chosen option in the gender
 * view and maps the two known options to "1" and "0" in slot 5 of the shared parameter array. It
 * then sends the array through AccountApi.fixUserInfo with an action-3 MyInfoCallback.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenberex.app.weme.account.AccountApi;

class GenderPickListener implements DialogInterface.OnClickListener
{
	final MyInfoActivity activity;
	final String[] options;
	final TextView genderView;
	final String[] values;

	GenderPickListener(MyInfoActivity activity,
			String[] options, TextView genderView, String[] values)
	{
		this.activity = activity;
		this.options = options;
		this.genderView = genderView;
		this.values = values;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		int pos = activity.wheelGender.getCurrentItem();
		String selectGender = options[pos];
		if (options != null && options.length > 0)
		{
			genderView.setText("");
			genderView.setText(selectGender);
		}
		// An option other than the two known ones leaves slot 5 unchanged, but the request is
		// still sent.
		if (selectGender.equals("男"))
		{
			values[5] = "1";
		}
		else if ("女".equals(selectGender))
		{
			values[5] = "0";
		}
		MyInfoCallback callback = new MyInfoCallback(activity, 3, null, -1);
		AccountApi.fixUserInfo(activity, values, callback);
		dialog.dismiss();
	}
}
