/*
 * Applies the province and city picked on MyInfoActivity's wheels. It looks up the province's city
 * list, shows the chosen city in the area view and looks up a district name keyed by province plus
 * city. That name goes into slot 9 of the shared parameter array, which is sent with an action-3
 * MyInfoCallback.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.fenberex.app.weme.account.AccountApi;

class RegionPickListener implements DialogInterface.OnClickListener
{
	final MyInfoActivity activity;
	final String[] values;

	RegionPickListener(MyInfoActivity activity, String[] values)
	{
		this.activity = activity;
		this.values = values;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		int pIndex = activity.wheelProvince.getCurrentItem();
		String selectP = MyInfoActivity.provinces[pIndex];
		String[] cities = MyInfoActivity.cityMap.get(selectP);
		int c = activity.wheelCity.getCurrentItem();
		String select = cities[c];
		activity.tvAreaCode.setText("");
		activity.tvAreaCode.setText(select);
		// The district array is indexed with the same city position c. An empty name is stored as
		// null rather than as an empty string, and that null is what the request sends in slot 9.
		activity.tempName = MyInfoActivity.districtMap.get(selectP + select)[c];
		if (TextUtils.isEmpty(activity.tempName))
		{
			activity.tempName = null;
		}
		values[9] = activity.tempName;
		MyInfoCallback callback = new MyInfoCallback(activity, 3, null, -1);
		AccountApi.fixUserInfo(activity, values, callback);
		dialog.dismiss();
	}
}
