/*
 * Shows one incoming relationship request taken from a message and lets the user answer it.
 * initViews reads the APPLY type and the serialized APPLY_MSG message from the intent. It parses
 * the message's param into request details and caches the ids and names the answers need.
 * bindListeners wires the agree and refuse buttons to one ApplyRelationshipClickListener. The
 * three send methods post an answer through AccountApi with the current user's account id and pass
 * the reply to the supplied callback.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.ApplyBulidRelationshipInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ApplyBulidRelationshipActivity extends BaseActivity {

	private View.OnClickListener clickListener;
	private String applyIdx;
	private String channelName;
	private String applyMsgId;
	private String senderAccountId;
	private String nickName;
	private String gender;

	/**
	 * Set from the APPLY extra. A value of 2 titles the screen as a friend check, and any other
	 * value as a channel check.
	 */
	int applyType;

	@Override
	protected void initViews(Bundle state) {
		Intent intent = getIntent();
		Bundle extroInt = intent.getExtras();
		// getExtras is used directly, so the starting intent must carry both the APPLY and
		// APPLY_MSG extras.
		applyType = extroInt.getInt("APPLY");

		MyMessageInfo myMessageInfo = (MyMessageInfo) extroInt.getSerializable("APPLY_MSG");

		// Request details such as index, channel, nickname and gender come from the message's
		// param string. Sender id and message id come from the message itself.
		ApplyBulidRelationshipInfo applyBulidRelationshipinfo = ResponseParser
				.parseApplyBuildRelationshipInfo(myMessageInfo.getParam());

		applyIdx = applyBulidRelationshipinfo.getApplyIdx();
		channelName = applyBulidRelationshipinfo.getChannelName();
		senderAccountId = myMessageInfo.getSenderAccountID();
		nickName = applyBulidRelationshipinfo.getAccountNickName();
		gender = applyBulidRelationshipinfo.getGender();
		applyMsgId = myMessageInfo.getId();

		// This local TextView shadows the nickName field, which keeps the parsed nickname string
		// for the send methods.
		TextView nickName = (TextView) rootView
				.findViewById(R.id.activity_apply_bulid_relationship_nickname);
		TextView area = (TextView) rootView
				.findViewById(R.id.activity_apply_bulid_relationship_area);
		TextView verifyMessage = (TextView) rootView
				.findViewById(R.id.activity_apply_bulid_relationship_verify_message);
		ImageView headImage = (ImageView) rootView
				.findViewById(R.id.activity_apply_bulid_relationship_head);

		nickName.setText(applyBulidRelationshipinfo.getAccountNickName());
		area.setText(applyBulidRelationshipinfo.getUserArea());
		verifyMessage.setText(applyBulidRelationshipinfo.getVerifyMessage());
		String senderUserHeadName = myMessageInfo.getSenderUserHeadName();
		// The sender's head image loads only when a name is present, scaled exactly and cached in
		// memory and on disk. Otherwise the layout's default image stays.
		if (!StringUtils.isEmpty(senderUserHeadName)) {
			ImageLoader.getInstance().displayImage(senderUserHeadName, headImage,
					new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build(), null);
		}

	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_apply_bulid_relationship,
				null);
	}

	@Override
	protected void bindListeners() {
		clickListener = new ApplyRelationshipClickListener(this);
		findView(R.id.activity_apply_bulid_relationship_agree_btn)
				.setOnClickListener(clickListener);
		findView(R.id.activity_apply_bulid_relationship_refuse_btn)
				.setOnClickListener(clickListener);

	}

	@Override
	protected void initData() {
		// initData runs after initViews has set applyType, so the title matches the request kind.
		if (2 == applyType) {
			titleBar.setTitleText("好友验证");
		} else {
			titleBar.setTitleText("频道验证");
		}
		titleBar.setLogo(getResources().getDrawable(R.drawable.arrow));
		titleBar.setTitleBarGravity(17, 17);
	}

	/**
	 * actionType is sent as a decimal string along with the request index, nickname, channel name
	 * and message id. The fourth argument is always empty.
	 */
	void sendApplyResponse(int actionType,
			ApplyRelationshipCallback callBack) {
		AccountApi.applyExchangeGoods(this,
				App.getInstance().getUserInfo().accountID, senderAccountId, "",
				String.valueOf(actionType), applyIdx, nickName, channelName,
				applyMsgId, callBack);
	}

	void sendPassApply(ApplyRelationshipCallback callBack) {
		// An empty gender defaults to "1" before the accept call. The field itself changes, so
		// later calls also see "1".
		if (StringUtils.isEmpty(gender)) {
			gender = "1";
		}

		AccountApi.agreeAddFriend(this,
				App.getInstance().getUserInfo().accountID, nickName,
				senderAccountId, gender, applyMsgId, callBack);
	}

	/**
	 * Refusal sends the same account, nickname, sender and message ids as acceptance, but no
	 * gender.
	 */
	final void sendDeleteApply(ApplyRelationshipCallback callBack) {
		AccountApi.disAgreeAddFriend(this,
				App.getInstance().getUserInfo().accountID, nickName,
				senderAccountId, applyMsgId, callBack);
	}

}
