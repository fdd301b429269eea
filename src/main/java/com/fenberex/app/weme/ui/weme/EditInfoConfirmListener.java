/*
 * Checks the text typed into MyInfoActivity's edit dialog, then sends the whole shared parameter
 * array through AccountApi.fixUserInfo. The checks run in order: empty input, then the licence
 * format when the title is the licence title, then a 12-unit byte-length cap on slot 4.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.StringUtils;

class EditInfoConfirmListener implements DialogInterface.OnClickListener
{
	final MyInfoActivity activity;
	final String[] values;
	final int index;
	final String title;

	EditInfoConfirmListener(MyInfoActivity activity, String[] values, int index,
			String title)
	{
		this.activity = activity;
		this.values = values;
		this.index = index;
		this.title = title;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The trimmed value is written into the array before any check, so a rejected entry stays
		// in values for the next request.
		values[index] = activity.etInput.getText().toString().trim();
		if (StringUtils.isEmpty(values[index]))
		{
			ToastUtils.showShort(activity.getApplicationContext(),
					"修改信息不能为空");
		}
		else if (title.equals("修改驾照号")
				&& !values[index].matches("\\d{17}\\w"))
		{
			// The pattern needs 17 digits followed by one word character. For example, 17 digits
			// followed by X passes, and so do 18 digits.
			ToastUtils.showShort(activity.getApplicationContext(),
					"请输入18位正确的驾照号");
		}
		else if (values[4] != null
				&& QrCodeCrypto.getByteLength(values[4]) > 12)
		{
			ToastUtils.showShort(activity.getApplicationContext(), "限制最多12个字符");
		}
		else
		{
			// The callback gets action 3, the new value and its index. MyInfoCallback broadcasts
			// the value only when that index is 4.
			MyInfoCallback callback = new MyInfoCallback(activity, 3, values[index], index);
			AccountApi.fixUserInfo(activity, values, callback);
			dialog.dismiss();
		}
	}
}
