/*
 * Routes taps on MyInfoActivity's profile rows. Some rows open another screen: the photo picker,
 * the large avatar, IMEI binding or phone binding. The rest open an edit, wheel or province dialog
 * that is given the same params array. That ten-slot array lives as long as the listener, so a
 * value written by one dialog, such as gender in slot 5 or area in slot 9, is sent again with
 * every later edit.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.login.activity.BindPhoneActivity;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.photo.ui.PhotoUtilsActivity;
import com.welberix.app.dc.util.ObjectUtils;

class MyInfoClickListener implements View.OnClickListener
{
	final MyInfoActivity activity;
	String[] params;
	/**
	 * Title of the last text-edit dialog opened; it is passed to showEditDialog and kept until the
	 * next such tap.
	 */
	String pendingValue;

	MyInfoClickListener(MyInfoActivity activity)
	{
		this.activity = activity;
		this.params = new String[10];
	}

	@Override
	public void onClick(View v)
	{
		// Slots 0 to 2 are written again on every click before any dialog opens, so they always
		// hold the platform, key and current account id.
		params[0] = "Android";
		params[1] = "YOUR_APP_KEY";
		params[2] = App.getInstance().getUserInfo().accountID;
		switch (v.getId())
		{
			case R.id.rl_user_head:
				Intent path = new Intent(activity, PhotoUtilsActivity.class);
				path.putExtra("path", FileUtils.USER_HEAD_DIR);
				path.putExtra("name", FileUtils.HEAD_FILE_NAME);
				// The picker gets the head directory and file name as extras, and its result comes
				// back under request code 3.
				activity.startActivityForResult(path, 3);
				break;
			case R.id.iv_avatar:
				Intent bigIntent = new Intent(activity,
						DisplayBigPhotoActivity.class);
				bigIntent.putExtra("bigPhotoPath", activity.headName);
				activity.startActivity(bigIntent);
				break;
			case R.id.rl_nickname: // 昵称
				pendingValue = "修改昵称";
				// The third argument is a slot index. 1 << 2 evaluates to 4, the index
				// MyInfoCallback checks before broadcasting a nickname. The name, plate and
				// licence rows pass 3, 6 and 7.
				activity.showEditDialog(pendingValue, params, 1 << 2);
				break;
			case R.id.rl_imei:
				ObjectUtils.startActivity(activity, BoundImeiActivity.class);
				break;
			case R.id.rl_phone: // 手机号
				Bundle b = new Bundle();
				b.putString("accountID", App.getInstance().getUserInfo().accountID);
				b.putString("title", "修改手机号");
				ObjectUtils.startActivity(activity, BindPhoneActivity.class, b);
				break;
			case R.id.rl_name: // 姓名
				pendingValue = "修改姓名";
				activity.showEditDialog(pendingValue, params, 3);
				break;
			case R.id.rl_gender: // 性别
				String[] genderOptions = { "男", "女" };
				activity.showWheelDialog(genderOptions, activity.tvGender, params);
				break;
			case R.id.rl_area: // 地址
				activity.showProvinceDialog(params);
				break;
			case R.id.rl_plate_number: // 车牌号
				pendingValue = "修改车牌号";
				activity.showEditDialog(pendingValue, params, 6);
				break;
			case R.id.rl_driving_license: // 驾照号
				pendingValue = "修改驾照号";
				activity.showEditDialog(pendingValue, params, 7);
				break;
			default:
				break;
		}
	}
}
