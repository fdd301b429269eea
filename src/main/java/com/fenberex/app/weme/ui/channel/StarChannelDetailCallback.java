/*
 * HTTP callback for the channel detail screen, with requestType choosing the action. Type 1
 * follows an unfollow: it resets the follow label and finishes the activity with a delete result.
 * Type 2 switches the label after a follow. Type 3 fills the detail views from the first parsed
 * record, loads its logo and renders a QR code from the encrypted invite code. On success a
 * nonzero error code is ignored; the loading dialog is shown on start and dismissed on finish.
 */
package com.fenberex.app.weme.ui.channel;

import android.widget.ImageView;

import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.google.zxing.WriterException;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.CommonUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Handles unfollowing (1), following (2) and loading the details (3) of a channel.
 */
public class StarChannelDetailCallback extends HttpCallback {
	
	final StarChannelDetailActivity activity;
	int requestType;

	public StarChannelDetailCallback(StarChannelDetailActivity activity,int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}
	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int i, String response) {
		super.onSuccess(i, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0){
		switch (requestType) {
		case 1:
			// introView's text is the state that StarChannelDetailFollowListener compares against,
			// so these exact labels decide whether the next click follows or unfollows.
			activity.introView.setText("关注");
			ToastUtils.showShort(activity.getApplicationContext(), "\u60a8\u5df2\u53d6\u6d88\u5173\u6ce8");
			activity.finishWithDeleteResult();
			break;
		case 2:
			activity.introView.setText("取消关注");
			ToastUtils.showShort(activity.getApplicationContext(),
					"\u60a8\u5df2\u6210\u529f\u5173\u6ce8");
			break;
		case 3:
			activity.anchorDetails = ChannelJsonParser
					.parseAnchorDetails(response);
			// Everything below reads entry 0, so an empty parse result stops here and leaves the
			// views unchanged.
			if (ObjectUtils.isEmpty(activity.anchorDetails)) {
				break;
			}
			activity.fansCountView.setText(activity.anchorDetails.get(0).name);
			activity.titleView.setText(activity.anchorDetails.get(0).name);
			if(!CommonUtils.isEmpty(activity.anchorDetails.get(0).chiefAnnouncerName)){
				activity.subtitleView.setText(""
					+ activity.anchorDetails.get(0).chiefAnnouncerName);
			}else{
				activity.onlineCountView.setText("");
				
			}
			activity.catalogView.setText(""
					+ activity.anchorDetails.get(0).onlineCount + "/"
					+ activity.anchorDetails.get(0).userCount);
			activity.adminView
					.setText(activity.anchorDetails.get(0).onlineCount
							+ "/"
							+ activity.anchorDetails.get(0).userCount);
			activity.userCountView
					.setText(activity.anchorDetails.get(0).catalogName);
			activity.hostNameView.setText(activity.anchorDetails.get(0).keyWords);
			activity.fansView
					.setText(activity.anchorDetails.get(0).introduction);
			activity.nameView
					.setText(activity.anchorDetails.get(0).chiefAnnouncerIntr);
			activity.avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			ImageLoader.getInstance().displayImage(activity.anchorDetails.get(0).logoURL, activity.avatarView, activity.displayOptions, null);
			
			// A validity of "1" shows "取消关注" and "0" shows "关注"; any other value leaves introView
			// as it was.
			if ("1".equals(activity.anchorDetails.get(0).validity)) {
				activity.introView.setText("取消关注");
				
			} else if ("0".equals(activity.anchorDetails.get(0).validity)) {
				activity.introView.setText("关注");
				
			}

			// QR code of the encrypted invite code
			try {
				// The invite code is encrypted by QrCodeCrypto.encryptDes before being encoded as
				// a QR bitmap, which is kept on the activity. Any exception only prints a stack
				// trace and leaves logoView unchanged.
				activity.logoBitmap = QrCodeCrypto
						.createQrCode(
								QrCodeCrypto.encryptDes(
										activity.anchorDetails.get(0).InviteUniqueCode,
										"YOUR_KEY"), activity);
				activity.logoView.setImageBitmap(activity.logoBitmap);
			} catch (WriterException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
		}
	}

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		super.onFailure(i, s, throwable);
		// Failure only shows a toast; this method does not dismiss the loading dialog itself.
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();

	}

}
