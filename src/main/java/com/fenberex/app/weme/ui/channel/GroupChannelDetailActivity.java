/*
 * Shows one group channel and, once its details load, sets up either the owner controls or the
 * member controls. initData picks the channel number from the intent and requests the details with
 * a ChannelActionCallback that holds this activity. Until channelInfo is set, every click is
 * ignored. The owner's edits are kept in fields such as categoryNumber, areaCode, joinSetting,
 * verifySetting and logoPath rather than sent at once; the save button's listener also receives
 * this activity. Quitting ends the screen with a result that carries the list position.
 */
package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.GroupDetailInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.net.channel.ChannelRequesMethod;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.channel.parse.AreaDataLoader;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.photo.ui.PhotoUtilsActivity;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.newwheelview.WheelView;
import com.welberix.app.newwheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 群聊频道详情：频道主可修改资料、转让与解散；其他用户可把频道关联到+键或++键（主聊频道）。
 * 频道号按来源放在 iCreatedChannelNumber、iJoinedChannelNumber、channelNumber、scanNumber 或 channelName 下。
 */
public class GroupChannelDetailActivity extends BaseActivity implements View.OnClickListener {

	/** 新选的频道图标，选过图片后才有值 */
	static String logoPath;
	/**
	 * These fields are static, so the area file is read on the first city-picker open and then
	 * reused by later detail screens for as long as the process lives.
	 */
	static String[] provinceNames;
	static Map<String, String[]> cityMap;
	static Map<String, String[]> areaCodeMap;

	/**
	 * channelInfo is null until the detail request succeeds; onClick and the two check methods
	 * test it first.
	 */
	GroupDetailInfo channelInfo;
	String channelNumber;
	/**
	 * These hold the member chosen as the new owner, set from the member-list result just before
	 * the password dialog.
	 */
	String targetAccountID, targetNickName;
	String bindKey, openType, isVerify;
	/**
	 * These are the owner's pending edits. showOwnerButtons copies them from channelInfo, and the
	 * pickers and toggles change them.
	 */
	String categoryNumber, areaCode, joinSetting, verifySetting;
	/**
	 * categories is fetched once, in showOwnerButtons, while it is still null.
	 */
	List<ChannelCateInfo> categories;
	WheelView categoryWheel, provinceWheel, cityWheel;
	Bitmap qrBitmap;

	TextView channelNameView, titleView, catalogView, areaView, cityView, joinText, keyWordsView,
			adminNameView, memberCountView, friendCountView, introView, logoPlaceholderText, areaText;
	EditText nameText, descriptionText, remarkText;
	View openTypeView, verifyView, logoPlaceholder, joinButton;
	ImageView logoView, qrImageView;
	private View ownerLayout, quitButton;
	private String position;

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.channel_act_group_channel_details, null);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		titleView = findView(R.id.group_detail_title);
		logoView = findView(R.id.group_detail_logo);
		logoPlaceholder = findView(R.id.group_detail_logo_placeholder);
		logoPlaceholderText = findView(R.id.group_detail_logo_text);
		channelNameView = findView(R.id.group_detail_name);
		catalogView = findView(R.id.group_detail_catalog);
		areaView = findView(R.id.group_detail_area);
		keyWordsView = findView(R.id.group_detail_keywords);
		adminNameView = findView(R.id.group_detail_admin);
		memberCountView = findView(R.id.group_detail_members);
		friendCountView = findView(R.id.group_detail_friends);
		introView = findView(R.id.group_detail_intro);
		qrImageView = findView(R.id.group_detail_qr);
		joinButton = findView(R.id.group_detail_join);
		joinText = findView(R.id.group_detail_join_text);
		quitButton = findView(R.id.group_detail_quit);
		ownerLayout = findView(R.id.group_detail_owner);
		nameText = findView(R.id.group_detail_name_edit);
		descriptionText = findView(R.id.group_detail_desc_edit);
		remarkText = findView(R.id.group_detail_keywords_edit);
		cityView = findView(R.id.group_detail_city);
		// areaText is the same view as cityView, so updating either name changes the city label.
		areaText = cityView;
		openTypeView = findView(R.id.group_detail_open_type);
		verifyView = findView(R.id.group_detail_verify);
	}

	@Override
	protected void bindListeners() {
		int[] ids = { R.id.group_detail_members, R.id.group_detail_qr, R.id.group_detail_join, R.id.group_detail_quit,
				R.id.group_detail_logo_layout, R.id.group_detail_city, R.id.group_detail_catalog,
				R.id.group_detail_open_type, R.id.group_detail_verify, R.id.group_detail_transfer,
				R.id.group_detail_dissolve };
		// All eleven views send their clicks to onClick; the save button has its own listener
		// instead.
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.group_detail_save).setOnClickListener(new GroupAvatarClickListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.weme_logo));
		titleBar.setTitleText("频道详情");
		// logoPath is static, so without this reset it would still hold a logo picked on an
		// earlier detail screen.
		logoPath = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The first key that has a value wins, in this order. For example, if both
			// channelNumber and scanNumber are present, channelNumber is used and the later keys
			// are not read.
			for (String key : new String[] { "iCreatedChannelNumber", "iJoinedChannelNumber", "channelNumber",
					"scanNumber", "channelName" }) {
				if (channelNumber == null) {
					channelNumber = extras.getString(key);
				}
			}
			// position is kept only so that notifyActionDone can return it under deleteposition.
			position = extras.getString("position");
		}
		// With no network no request is sent, so channelInfo stays null and every click does
		// nothing.
		if (NetworkUtils.isNetworkAvailable(this)) {
			WeMeApi.getSecretChannelInfo(this, App.getInstance().getUserInfo().accountID, channelNumber,
					new ChannelActionCallback(this, 2));
		} else {
			showToast("主人，没有网络哦");
		}
	}

	/** 频道主：显示修改、转让与解散，编辑框填入当前资料 */
	void showOwnerButtons() {
		ownerLayout.setVisibility(View.VISIBLE);
		joinButton.setVisibility(View.GONE);
		quitButton.setVisibility(View.GONE);
		// The edit boxes start from the channel's current name, introduction and keywords.
		nameText.setText(channelInfo.name);
		descriptionText.setText(channelInfo.introduction);
		remarkText.setText(channelInfo.keyWords);
		// The pending values start from the saved ones, so each toggle or picker changes a known
		// state.
		categoryNumber = channelInfo.catalogID;
		areaCode = channelInfo.cityCode;
		joinSetting = channelInfo.openType;
		verifySetting = channelInfo.isVerify;
		if (categories == null) {
			// Categories are requested only while the list is null, and the reply goes to the
			// ChannelActionCallback built with 6.
			WeMeApi.getCatalogInfoV2(this, "1", "20", "2", new ChannelActionCallback(this, 6));
		}
	}

	/** 非频道主：显示关联按键，已加入的还可退出 */
	void showJoinButtons() {
		ownerLayout.setVisibility(View.GONE);
		joinButton.setVisibility(View.VISIBLE);
		// Quit shows only when the joined flag is exactly "1"; any other value, null included,
		// hides it.
		quitButton.setVisibility("1".equals(channelInfo.getIsJoined()) ? View.VISIBLE : View.GONE);
	}

	/** 转让或解散完成：把列表中的位置带回 */
	void notifyActionDone(int resultCode) {
		Intent data = new Intent();
		// position is null here when the intent carried no position extra.
		data.putExtra("deleteposition", position);
		setResult(resultCode, data);
		finish();
	}

	/** 通知频道首页把频道绑定到对应按键 */
	void addChannel(String key, GroupListInfo groupInfo) {
		Intent intent = new Intent(ChannelHomeFragment.actionBindView);
		// The key is sent under the action name itself and the channel under the simple class name
		// GroupListInfo, so a receiver must read the same names.
		intent.putExtra(ChannelHomeFragment.actionBindView, key);
		intent.putExtra(GroupListInfo.class.getSimpleName(), groupInfo);
		sendBroadcast(intent);
	}

	boolean checkTransfer() {
		// Returns true only when the details are loaded and a new owner has been picked.
		return channelInfo != null && !ObjectUtils.isEmpty(targetAccountID);
	}

	boolean needsPassword() {
		// Returns true only when the signed-in account is the channel's account.
		return channelInfo != null && App.getInstance().getUserInfo().accountID.equals(channelInfo.getAccountID());
	}

	@Override
	public void onClick(View v) {
		// Every button depends on the details, so clicks made before the reply arrives do nothing.
		if (channelInfo == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.group_detail_members:
			Intent members = new Intent(this, ChannelMemberActivity.class);
			members.putExtra("accountID", channelInfo.getAccountID());
			members.putExtra("channelNumber", channelInfo.getNumber());
			members.putExtra("infotType", "2");
			members.putExtra("FLAG", "1");
			startActivity(members);
			break;
		case R.id.group_detail_qr:
			Intent code = new Intent(this, TwoDimensionCodeActivity.class);
			code.putExtra("twodimencode", "group");
			code.putExtra("channelNumber", channelInfo.getNumber());
			code.putExtra("channelinfo", channelInfo);
			startActivity(code);
			break;
		case R.id.group_detail_join:
			showKeyDialog();
			break;
		case R.id.group_detail_quit:
			quitChannel();
			break;
		case R.id.group_detail_logo_layout:
			// Only the owner, whose controls are visible, can pick a new logo; the picked image
			// comes back as request 3.
			if (ownerLayout.getVisibility() == View.VISIBLE) {
				Intent picker = new Intent(this, PhotoUtilsActivity.class);
				picker.putExtra("path", FileUtils.LOGO_DIR);
				picker.putExtra("name", FileUtils.LOGO_FILE_NAME);
				startActivityForResult(picker, 3);
			}
			break;
		case R.id.group_detail_catalog:
			// This needs the owner controls and a loaded category list; until both are there the
			// click does nothing.
			if (ownerLayout.getVisibility() == View.VISIBLE && categories != null) {
				showCategoryPicker();
			}
			break;
		case R.id.group_detail_city:
			// Unlike the logo and catalog pickers, the city picker opens for any user.
			showCityPicker();
			break;
		case R.id.group_detail_open_type:
			// The value flips between "1" and "0". Null or any other value counts as off and
			// becomes "1", so a null joinSetting turns on with the first click.
			joinSetting = "1".equals(joinSetting) ? "0" : "1";
			openTypeView.setBackgroundResource("1".equals(joinSetting) ? R.drawable.weme_getdeposit_imageon : R.drawable.weme_getdeposit_imageoff);
			break;
		case R.id.group_detail_verify:
			verifySetting = "1".equals(verifySetting) ? "0" : "1";
			verifyView.setBackgroundResource("1".equals(verifySetting) ? R.drawable.weme_getdeposit_imageon : R.drawable.weme_getdeposit_imageoff);
			break;
		case R.id.group_detail_transfer:
			// This dialog only opens the member list; the member chosen there is handled in
			// onActivityResult.
			new CustomDialog.Builder(this).setTitle("转让频道").setMessage("请从频道成员中选择新的频道主")
					.setPositiveButton("选择成员", new MemberListOpenListener(this))
					.setNegativeButton("取消", new CancelDismissListener(this)).create().show();
			break;
		case R.id.group_detail_dissolve:
			new CustomDialog.Builder(this).setTitle("解散频道").setMessage("解散后频道将不再存在，确定解散？")
					.setPositiveButton("解散", new ChannelNameDialogListener(this))
					.setNegativeButton("取消", new DetailDismissListener(this)).create().show();
			break;
		}
	}

	/** 关联按键：普通用户可选+键或++键，三方用户只有主聊频道 */
	private void showKeyDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.channel_channelfrg_dialog_setkey, null);
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		TextView first = (TextView) view.findViewById(R.id.setkey_first);
		TextView second = (TextView) view.findViewById(R.id.setkey_second);
		// Third-party users get only the second button, relabelled as the main chat channel and
		// given its own listener.
		if ("1".equals(App.getInstance().getUserInfo().getIsThirdModel())) {
			first.setVisibility(View.GONE);
			second.setText("主聊频道");
			second.setOnClickListener(new InviteCodeSecondClickListener(this, dialog));
		} else {
			first.setOnClickListener(new InviteCodeType4ClickListener(this, dialog));
			second.setOnClickListener(new InviteCodeType5ClickListener(this, dialog));
		}
		view.findViewById(R.id.setkey_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	private void showCategoryPicker() {
		String[] names = new String[categories.size()];
		// names[i] matches categories.get(i), so the confirm listener, which also gets categories,
		// can map the wheel position back to a category.
		for (int i = 0; i < names.length; i++) {
			names[i] = categories.get(i).name;
		}
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_category_view, null);
		categoryWheel = (WheelView) view.findViewById(R.id.category_wheel);
		categoryWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, names));
		categoryWheel.setVisibleItems(5);
		new CustomDialog.Builder(this).setTitle("频道分类").setContentView(view)
				.setPositiveButton("确定", new CategoryPickerConfirmListener(this, categories, catalogView))
				.setNegativeButton("取消", new NoopDismissListener(this)).create().show();
	}

	private void showCityPicker() {
		// Area data loads only on the first open. If the file yields nothing, no dialog appears
		// and the next open tries again.
		if (provinceNames == null) {
			List<Map<String, String[]>> data = AreaDataLoader.loadAreaData(this, "city2.json");
			if (ObjectUtils.isEmpty(data)) {
				return;
			}
			// In the loaded list, index 0 holds the provinces under the provice key, index 1 the
			// cities by province and index 2 the area codes.
			provinceNames = data.get(0).get("provice");
			cityMap = data.get(1);
			areaCodeMap = data.get(2);
		}
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_city_view, null);
		provinceWheel = (WheelView) view.findViewById(R.id.province_wheel);
		cityWheel = (WheelView) view.findViewById(R.id.city_wheel);
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
		provinceWheel.setVisibleItems(5);
		// The city wheel starts with the cities of province 0, to match the province wheel before
		// it is turned.
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cityMap.get(provinceNames[0])));
		provinceWheel.addChangingListener(new com.welberix.app.newwheelview.OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(GroupChannelDetailActivity.this,
						cityMap.get(provinceNames[newValue])));
				// Resetting to 0 keeps the city index inside the new province's list. For example,
				// item 8 would be out of range after moving to a province with 3 cities.
				cityWheel.setCurrentItem(0);
			}
		});
		new CustomDialog.Builder(this).setTitle("所在地区").setContentView(view)
				.setPositiveButton("确定", new ChannelPickerConfirmListener(this))
				.setNegativeButton("取消", new SimpleDismissListener(this)).create().show();
	}

	/** 退出已加入的频道，列表据 13 删除该项 */
	private void quitChannel() {
		ChannelRequesMethod.quitGroup(this, App.getInstance().getUserInfo().accountID, channelInfo.getNumber(),
				App.getInstance().getUserInfo().nickName, channelInfo.getName(), new DCStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						// Only code 0 closes the screen; any other code shows its message and the
						// screen stays open.
						int code = ErrorCodeUtils.parseErrorCode(content);
						if (code == 0) {
							showToast("您已退出频道");
							notifyActionDone(13);
						} else {
							showToast(ErrorCodeUtils.getErrorMessage(code, content));
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3 && resultCode == RESULT_OK) {
			// The picker was told this directory and file name, so the result is read from that
			// fixed path rather than from data.
			logoPath = FileUtils.LOGO_DIR + File.separator + FileUtils.LOGO_FILE_NAME;
			Bitmap bitmap = FileUtils.decodeSampledBitmap(new File(logoPath), 200, 200);
			// App.initialized records whether the picked image could be decoded; onDestroy clears
			// it again.
			App.initialized = bitmap != null;
			if (bitmap != null) {
				logoView.setImageBitmap(bitmap);
				logoView.setVisibility(View.VISIBLE);
				logoPlaceholder.setVisibility(View.INVISIBLE);
				// A compressed copy with a compress_ prefix is written beside the original, while
				// logoPath still names the uncompressed file.
				FileUtils.compressBitmapToFile(bitmap,
						new File(FileUtils.LOGO_DIR + File.separator + "compress_" + FileUtils.LOGO_FILE_NAME), 6);
			}
		} else if (requestCode == 5 && data != null && data.getExtras() != null) {
			// 成员列表选中了转让对象：输入密码确认
			targetAccountID = data.getExtras().getString("receiverAccountID");
			// Setting targetAccountID here is what makes checkTransfer return true; the confirm
			// listener receives the password box.
			targetNickName = data.getExtras().getString("receiverAccountNickName");
			View pwdView = LayoutInflater.from(this).inflate(R.layout.com_lay_input_box, null);
			EditText password = (EditText) pwdView.findViewById(R.id.password);
			new CustomDialog.Builder(this).setTitle("转让给 " + targetNickName).setContentView(pwdView)
					.setPositiveButton("确定", new PasswordConfirmListener(this, password))
					.setNegativeButton("取消", new CloseDismissListener(this)).create().show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag set by a logo pick is cleared so that it does not outlive this screen.
		App.initialized = false;
	}
}
