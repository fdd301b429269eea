/*
 * Collects the required nickname, gender and area and sends them with the account ID through
 * AccountApi.updateUserInfo. It also lets the user replace the avatar, which is uploaded as soon
 * as a decodable picture comes back. initData pre-fills the form and seeds areaCode, the value
 * actually submitted for the area. It reads the App's user info when the "isWx" extra is true and
 * the cached MyDetailInfo otherwise. The area picker copies tables from cityData into static
 * fields that updateCityWheel reads, and onChanged refreshes the city wheel whenever the province
 * wheel moves.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.parse.AreaDataLoader;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.fenberex.app.weme.utils.photo.ui.PhotoUtilsActivity;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.newwheelview.OnWheelChangedListener;
import com.welberix.app.newwheelview.WheelView;
import com.welberix.app.newwheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【完善个人信息】界面
 */
public class CompletePersonInfoActivity extends BaseActivity implements View.OnClickListener,OnWheelChangedListener {

	private ImageView avatarView;

	WheelView genderWheel;
	
    WheelView provinceWheel;
    
	WheelView cityWheel;
	
	/** 昵称输入框 */
	private EditText nicknameInput;
	
	private TextView genderText;
	
	TextView areaText;
	
	private TextView saveButton;
	
	/**
	 * Filled in initData from "city2.json". Index 0 holds the province array under "provice",
	 * index 1 maps province to cities, and index 2 maps city to districts, as showAreaPicker reads
	 * them.
	 */
	private List<Map<String, String[]>> cityData = new ArrayList<Map<String, String[]>>();
	
	/** 省份数据 */
	static String[] provinces;
	// 省和市映射关系
	static Map<String, String[]> cities = new HashMap<String, String[]>();
	// 市和县映射关系
	static Map<String, String[]> districts = new HashMap<String, String[]>();
	
	/**
	 * Sent as the area in updateUserInfo and seeded by initData from the stored value; the submit
	 * check looks at areaText, not this field, so it can still be null when the form passes.
	 */
	String areaCode=null;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		nicknameInput = (EditText) ViewUtils.findView(contentView, R.id.editText_nickname);
		genderText = (TextView) ViewUtils.findView(contentView, R.id.tv_gender);
		areaText = (TextView) ViewUtils.findView(contentView, R.id.tv_city);
		avatarView = (ImageView) ViewUtils.findView(contentView, R.id.image_avatar);
		saveButton = (TextView) ViewUtils.findView(contentView, R.id.btn_edit_submit);
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_completepersoninfo, null);
	}

	@Override
	protected void bindListeners() {
		genderText.setOnClickListener(this);
		areaText.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("完善必填信息");
		titleBar.setLogo(getResources().getDrawable(R.drawable.img_title_logo));
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

		// 加载地址信息
	    cityData = AreaDataLoader.loadAreaData(this, "city2.json");
	    
		boolean isWx=getIntent().getBooleanExtra("isWx", false);
		saveButton.setText("完成");
		MyDetailInfo myDetailInfo = App.getMyDetailInfo();
		if(isWx){
			UserInfo userInfo = App.getInstance().getUserInfo();
			this.nicknameInput.setText(userInfo.nickName);
			String gender=null;
			// Gender "1" shows as 男 and "0" as 女; null or any other value leaves the field empty,
			// which the submit check then reports.
			if(userInfo.gender!=null){
				if(userInfo.gender.equals("1")){
					gender="男";
				}else if(userInfo.gender.equals("0")){
					gender="女";
				}
			}
			this.genderText.setText(gender);
			this.areaText.setText(userInfo.homeAddress);
			this.areaCode = userInfo.homeAddress;
		}else{
			// Without cached details every field is cleared and avatar loading is skipped.
			if(myDetailInfo==null){
				this.nicknameInput.setText(null);
				this.genderText.setText(null);
				this.areaText.setText(null);
				return;
			}
			this.nicknameInput.setText(myDetailInfo.nickname);
			String gender=null;
			if(myDetailInfo.gender!=null){
				if(myDetailInfo.gender.equals("1")){
					gender="男";
				}else if(myDetailInfo.gender.equals("0")){
					gender="女";
				}
			}
			this.genderText.setText(gender);
			this.areaText.setText(myDetailInfo.userAreaCode);
			this.areaCode = myDetailInfo.userAreaCode;
			// ".tmp" is appended straight onto the directory string, with no separator.
			String tempPath = FileUtils.USER_HEAD_DIR + ".tmp";
			String userHeadName = myDetailInfo.userHeadName;
			if (userHeadName != null) {
			    WemeUtils.loadImage(this.avatarView, userHeadName,tempPath);
			}
		}
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing runs, not even the super call, unless the result is RESULT_OK. Request code 3 is
		// the photo picker started from image_avatar, which was told to save HEAD_FILE_NAME in
		// USER_HEAD_DIR.
		if (resultCode == RESULT_OK) {
			if (requestCode == 3) {
				this.avatarPath=FileUtils.USER_HEAD_DIR+File.separator+FileUtils.HEAD_FILE_NAME;
				Bitmap bm=BitmapFactory.decodeFile(avatarPath);
				// A file that cannot be decoded gives a null bitmap, so neither preview nor upload
				// happens; otherwise App.initialized is set before the upload starts.
				if(bm!=null){
					avatarView.setImageBitmap(null);
					avatarView.setImageBitmap(bm);
					App.initialized=true;
					AccountApi.uploadHeadImage(this, App.getInstance().getUserInfo().accountID, avatarPath, new AvatarUploadCallback(this));
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	private String avatarPath;
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gender:// 选择性别
            	showGenderPicker(new String[]{"男","女"},genderText);
                break;

            case R.id.tv_city:// 选择地区
            	showAreaPicker();
                break;
               
            case R.id.btn_edit_submit:
            	// Checks stop at the first failure, in this order: empty nickname, nickname longer
            	// than 12 by QrCodeCrypto.getByteLength, empty gender, empty area.
            	if(ObjectUtils.isEmpty(this.nicknameInput.getText().toString())){
					ToastUtils.showShort(getApplicationContext(), "主人,你忘记填写昵称了");
				}else if(QrCodeCrypto.getByteLength(nicknameInput.getText().toString())>12){
					ToastUtils.showShort(getApplicationContext(), "主人，昵称最长12个字符哦");
				}else if(ObjectUtils.isEmpty(this.genderText.getText().toString())){
					ToastUtils.showShort(getApplicationContext(), "主人,告诉我一下你的性别嘛");
				}else if(ObjectUtils.isEmpty(this.areaText.getText().toString())){
					ToastUtils.showShort(getApplicationContext(), "主人,你还没有选择地区呢");
				}else{
					String genderString=this.genderText.getText().toString();
		    		String gender=null;
		    		// Reverses the mapping from initData: 男 becomes "1" and 女 becomes "0".
		    		if("男".equals(genderString)){
		    			gender="1";
		    		}else if("女".equals(genderString)){
		    			gender="0";
		    		}
		    		// With an empty account ID the form passes but no request is sent and no
		    		// message appears.
		    		if(!ObjectUtils.isEmpty(App.getInstance().getUserInfo().accountID)){
		    			CompletePersonInfoSubmitCallback callback = new CompletePersonInfoSubmitCallback(this);
		    			AccountApi.updateUserInfo(this, App.getInstance().getUserInfo().accountID, gender, areaCode, nicknameInput.getText().toString(),callback);
		    		}
				}
    			break;
            case R.id.image_avatar: // 上传头像
				Intent intent = new Intent(this, PhotoUtilsActivity.class);
				intent.putExtra("path", FileUtils.USER_HEAD_DIR);
				intent.putExtra("name", FileUtils.HEAD_FILE_NAME);
				startActivityForResult(intent, 3);
				break;           
            default:
                break;
        }
    }
	/**
	 * 显示性别选择器
	 * <p>参数pickerContent
	 * <p>参数gf
	 */
	public void showGenderPicker(String[] pickerContent, TextView gf) {
		View view = LayoutInflater.from(this).inflate(R.layout.activity_genderpicker, null);
		genderWheel = (WheelView) ViewUtils.findView(view, R.id.wheel_gender);
		ArrayWheelAdapter<String> genderAdapter = new ArrayWheelAdapter<>(this, pickerContent);
		genderWheel.setViewAdapter(genderAdapter);
		// Three visible rows, not cyclic. The activity is registered for changes, but onChanged
		// ignores this wheel; WheelPickerConfirmListener is handed pickerContent and the target
		// TextView.
		genderWheel.setVisibleItems(3);
		genderWheel.addChangingListener(this);
		genderWheel.setCyclic(false);
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("修改性别").setContentView(view).setPositiveButton("确定",new WheelPickerConfirmListener(this,pickerContent,gf))
		.setNegativeButton("取消", new CompleteInfoCancelListener(this)).create().show();
	}

	/**
	 * 地址选择器
	 */
	private void showAreaPicker() {
		// When cityData is null, the static tables keep whatever an earlier call left in them.
		if (cityData != null) {
			provinces = cityData.get(0).get("provice");
			cities = cityData.get(1);
			districts = cityData.get(2);
		}
		View view = LayoutInflater.from(this).inflate(R.layout.activity_areapicker, null);
		provinceWheel = (WheelView) view.findViewById(R.id.province_wv);
		cityWheel = (WheelView) view.findViewById(R.id.city_wv);
		ArrayWheelAdapter<String> provinceAdapter = new ArrayWheelAdapter<>(this, provinces);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setVisibleItems(5);
		provinceWheel.setCyclic(false);
		cityWheel.setCyclic(false);
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		// Fills the city wheel for the initially selected province before the dialog shows.
		updateCityWheel();
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("选择地区").setContentView(view).setPositiveButton("确定", new WheelConfirmListener(this))
		.setNegativeButton("取消", new CompleteInfoDialogCloseListener(this)).create().show();
	}
	private void updateCityWheel() {
		int pCurrent = provinceWheel.getCurrentItem();
		String currentProvince = provinces[pCurrent];
		String[] cityArr = cities.get(currentProvince);
		// 如果只有一个市，则使用空字符串
		if (cityArr == null || cityArr.length == 1) {
			cityArr = new String[] {""};
		}
		ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<>(this, cityArr);
		cityWheel.setViewAdapter(cityAdapter);
		// 默认选中第一个城市
		cityWheel.setCurrentItem(0);
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Only province changes rebuild the city list; moves of the city and gender wheels are
		// ignored here.
		if (wheel == provinceWheel) {
			updateCityWheel();
		}
	}
}
