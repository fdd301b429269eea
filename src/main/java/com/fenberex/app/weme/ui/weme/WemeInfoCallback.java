/*
 * Loads the user info behind MyWemeActivity and shows or hides its menu buttons according to the
 * account's isThirdModel flag. The loading dialog is shown in onStart and dismissed in onFinish. A
 * failed request only runs the base handler, and a nonzero error code changes nothing. On success
 * the parsed imei is kept in the activity's flowStatus field before any button changes.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

public class WemeInfoCallback extends HttpCallback
{
	final MyWemeActivity activity;

	public WemeInfoCallback(MyWemeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int code, String response)
	{
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0)
		{
			UserInfo info = ResponseParser.parseUserInfo(response);
			// An empty parse result returns here and leaves every button as it was.
			if (ObjectUtils.isEmpty(info))
			{
				return;
			}
			else
			{
				activity.flowStatus = info.imei;
				// A missing flag leaves every button unchanged, and so does any number other than
				// 0 or 1.
				if (!ObjectUtils.isEmpty(info.isThirdModel))
				{
					// Value 1 shows the insurance and car buttons and hides the other four.
					if (1 == Integer.parseInt(info.isThirdModel))
					{
						activity.findView(R.id.btn_my_insurance).setVisibility(
                                View.VISIBLE);
						activity.findView(R.id.btn_my_car).setVisibility(
                                View.VISIBLE);
						activity.findView(R.id.btn_my_weme).setVisibility(
                                View.GONE);
						activity.findView(R.id.btn_my_intermation).setVisibility(
                                View.GONE);
						activity.findView(R.id.btn_flow_muster).setVisibility(
                                View.GONE);
						activity.findView(R.id.btn_free_flow).setVisibility(
                                View.GONE);
					}
					else if (Integer.parseInt(info.isThirdModel) == 0)
					{
						// Value 0 hides the insurance button and shows the other five, so the car
						// button is visible in both cases.
						activity.findView(R.id.btn_my_insurance).setVisibility(
                                View.GONE);
						activity.findView(R.id.btn_my_car).setVisibility(
                                View.VISIBLE);
						activity.findView(R.id.btn_my_weme).setVisibility(
                                View.VISIBLE);
						activity.findView(R.id.btn_my_intermation).setVisibility(
                                View.VISIBLE);
						activity.findView(R.id.btn_flow_muster).setVisibility(
                                View.VISIBLE);
						activity.findView(R.id.btn_free_flow).setVisibility(
                                View.VISIBLE);
					}
				}

			}

		}
	}

	@Override
	public void onFailure(int code, String result, Throwable throwable)
	{
		super.onFailure(code, result, throwable);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		// The dialog opened in onStart is closed here and nowhere else in this class.
		activity.dismissLoadingDialog();
	}
}
