/*
 * Collects a new account's profile, taking the account id from the launching intent. It offers a
 * one-wheel gender picker, a province/city picker and an avatar taken through PhotoUtilsActivity.
 * Area data is loaded into cityData in initData and unpacked into static fields the first time the
 * region picker opens, then reused. A returned avatar is decoded from a fixed path, shown, and
 * uploaded with App.initialized set true, and onDestroy resets that flag. Save validates nickname,
 * gender and region, maps the gender text to a flag, and calls AccountApi.updateUserInfo.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.parse.AreaDataLoader;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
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

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
	
	private EditText nicknameEdit;
	private TextView genderView;
	TextView regionView;
	private ImageView avatarView;
	
	/**
	 * Read from the "accountID" extra in initData, and used by both the avatar upload and the
	 * profile save.
	 */
	String accountId;
	
	WheelView dialogWheel;
	
    /**
     * These fields are static, so once filled they are shared by all instances and outlive this
     * activity; showRegionPicker overwrites them whenever cityData is still set.
     */
    static String[] provinces;   
    
    static Map<String, String[]> cityMap = new HashMap<String, String[]>();
    
    static Map<String, String[]> districtMap = new HashMap<String, String[]>();
    
    /**
     * Index 0 holds the province array under key "provice", index 1 the city map and index 2 the
     * district map. It is set to null after the first unpack.
     */
    private List<Map<String, String[]>> cityData = new ArrayList<Map<String, String[]>>();
    
    WheelView provinceWheel;   
    WheelView cityWheel;

    /**
     * Starts as null and is passed as-is to updateUserInfo; nothing in this class assigns it.
     */
    String regionCode = null;
    private String photoPath;
    
    public PersonInfoActivity() {
	}
    
    /**
     * The wheel shows three rows and does not wrap. This activity is registered as its change
     * listener, but onChanged ignores it.
     */
    private void showGenderPicker(final String[] genderItems, final TextView target){
    	
    	View contentView = LayoutInflater.from(this).inflate(R.layout.lay_dialog_weme_select, null);
		dialogWheel = (WheelView) contentView.findViewById(R.id.lay_dialog_weme_select_whell);
		dialogWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, genderItems));
		dialogWheel.setVisibleItems(3);
		dialogWheel.addChangingListener(this);
		dialogWheel.setCyclic(false);
		
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("修改性别");
		builder.setContentView(contentView);
		builder.setPositiveButton("确定", new PersonInfoItemPickListener(this, genderItems, target));
		builder.setNegativeButton("取消", new PersonInfoCancelListener(this));

		CustomDialog dialog = builder.create();
		dialog.show();
    }
    
    private void showRegionPicker() {
    	
    	// cityData is non-null only until the first unpack in this instance, so later calls skip
    	// straight to building the dialog from the static arrays.
    	if(cityData!=null){
	    	provinces=cityData.get(0).get("provice");
	    	cityMap = cityData.get(1);
	    	districtMap = cityData.get(2);
	    	cityData=null;
    	}
    	
    	View contentView = LayoutInflater.from(this).inflate(R.layout.lay_dialog_weme_loc, null);
		provinceWheel = (WheelView) contentView.findViewById(R.id.lay_dialog_weme_loc_provice_whell);
		cityWheel = (WheelView) contentView.findViewById(R.id.lay_dialog_weme_loc_city_whell);
		
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinces));
		provinceWheel.setVisibleItems(5);
		provinceWheel.setCyclic(false);
		
		cityWheel.setCyclic(false);
		
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		// This fills the city wheel for the initial province before the dialog shows; after that,
		// onChanged refreshes it on each province change.
		updateCityWheel();
		
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("选择地区");
		builder.setContentView(contentView);
		builder.setPositiveButton("确定", new PersonInfoPickerListener(this));
		builder.setNegativeButton("取消", new PersonInfoDismissListener(this));

		CustomDialog dialog = builder.create();
		dialog.show();
	}
    /**
     * Finds the selected province's cities by name. A missing entry or a one-element array becomes
     * a single empty string, so the wheel never gets a null array; for example, a province mapped
     * to one city shows one blank row. The selection then resets to the first row.
     */
    private void updateCityWheel() {
        int pCurrent = provinceWheel.getCurrentItem();
        String provinceKey = provinces[pCurrent];
        
        String[] cities = cityMap.get(provinceKey);
        if (cities == null || cities.length == 1) {
        	cities = new String[]{""};
        }
        
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        cityWheel.setCurrentItem(0);
    }

	@Override
	protected void initViews(Bundle savedInstanceState) {
		nicknameEdit = (EditText) contentView.findViewById(R.id.login_register_perinfo_nickname_edit);
		genderView = (TextView)  contentView.findViewById(R.id.login_register_perinfo_gender_view);
		regionView = (TextView) contentView.findViewById(R.id.login_register_perinfo_region_view);
		avatarView = (ImageView) contentView.findViewById(R.id.login_register_perinfo_avatar_view);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Only province changes rebuild the city list; changes on the city wheel or the gender
		// wheel are ignored.
		if(wheel == provinceWheel){
			updateCityWheel();    
		}
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_register_person_info, null);
	}

	@Override
	protected void bindListeners() {
		genderView.setOnClickListener(this);
		regionView.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		contentView.findViewById(R.id.login_register_perinfo_save_view).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("个人信息");
		titleBar.setLogo(getResources().getDrawable(R.drawable.logo_meme));
		titleBar.setTitleBarGravity(17, 17);
		// The area data is loaded once per instance here and unpacked later, only when the region
		// picker opens.
		cityData = AreaDataLoader.loadAreaData(this, "city2.json");
		// The launching intent must carry extras; save quietly returns if the "accountID" value is
		// empty.
		accountId = this.getIntent().getExtras().getString("accountID");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and super.onActivityResult is called only inside
		// this branch.
		if (resultCode == Activity.RESULT_OK) {
			String filePath = null;
			Bitmap bitmap = null;
			switch (requestCode) {
				//拍照提取照片
				case 3:
					filePath = FileUtils.USER_HEAD_DIR + File.separator + FileUtils.HEAD_FILE_NAME;
					photoPath = filePath;
					bitmap = BitmapFactory.decodeFile(photoPath);
					//上传图片并且显示
					if(null != bitmap){
						avatarView.setImageBitmap(null);
						avatarView.setImageBitmap(bitmap);
						// Set true when the upload starts; onDestroy sets it back to false.
						App.initialized = true;
						AccountApi.uploadHeadImage(this, accountId, photoPath, new AvatarUploadCallback(this));
					}
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_register_perinfo_avatar_view:
			Intent intent = new Intent(this, PhotoUtilsActivity.class);
			intent.putExtra("path", FileUtils.USER_HEAD_DIR);//文件夹
			//设置临时文件名字
			intent.putExtra("name", FileUtils.HEAD_FILE_NAME);
			startActivityForResult(intent, 3);
			break;
		case R.id.login_register_perinfo_gender_view:
			showGenderPicker(new String[]{"男", "女"}, genderView);
			break;
		case R.id.login_register_perinfo_region_view:
			showRegionPicker();
			break;
		case R.id.login_register_perinfo_save_view:
			//判断输入合法性
			if(ObjectUtils.isEmpty(nicknameEdit.getText().toString())){
				ToastUtils.showShort(getApplicationContext(), "主人,你忘记填写昵称了");
				return;
			}else if(QrCodeCrypto.getByteLength(nicknameEdit.getText().toString()) > 12){
				ToastUtils.showShort(getApplicationContext(), "主人，昵称最长12个字符哦");
				return;
			}else if(ObjectUtils.isEmpty(genderView.getText().toString())){
				ToastUtils.showShort(getApplicationContext(), "主人,告诉我一下你的性别嘛");
				return;
			}else if(ObjectUtils.isEmpty(regionView.getText().toString())){
				ToastUtils.showShort(getApplicationContext(), "主人,你还没有选择地区呢");
				return;
			}
			
			//准备更新数据
			String genderFlag = null;
			// "男" maps to "1" and "女" to "0"; any other text leaves genderFlag null.
			if("男".equals(genderView.getText().toString())){
				genderFlag = "1";
			}else if("女".equals(genderView.getText().toString())){
				genderFlag = "0";
			}
			// The account id is checked after input validation, so a missing id drops the save
			// with no toast.
			if(ObjectUtils.isEmpty(accountId)){
				return;
			}
			
			PersonInfoSubmitCallback callback = new PersonInfoSubmitCallback(this);
			AccountApi.updateUserInfo(this, accountId, genderFlag, regionCode, nicknameEdit.getText().toString(), callback);
			
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.initialized = false;
	};
}
