/*
 * Collects the settings for a new channel: name, description, introduction, two toggles, a
 * category, a province and city, and an avatar picked through PhotoUtilsActivity. initData
 * requests the category list when a network is available, with ChannelCategoryCallback receiving
 * the answer. It also loads area data from "city2.json" into cityData, which showCityPicker later
 * splits into provinces, citiesByProvince and countiesByCity. Each picker is a CustomDialog
 * holding WheelViews, and its confirm listener receives this activity. The title bar's create text
 * hands off to CreateChannelSubmitListener, and showQrCodeDialog reads channelInfo.channelNumber,
 * so channelInfo must be set before it runs.
 */
package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.CreateChannelInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.parse.AreaDataLoader;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.WemeUtils;
import com.fenberex.app.weme.utils.photo.ui.PhotoUtilsActivity;
import com.google.zxing.WriterException;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.newwheelview.OnWheelChangedListener;
import com.welberix.app.newwheelview.WheelView;
import com.welberix.app.newwheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateChannelActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
	
	EditText nameEdit,descEdit,introEdit;
	
	TextView categoryText,cityText;
	/**
	 * Starts at "1"; onClick sets "0" while joinVerifyToggle is checked and "1" when it is
	 * unchecked.
	 */
	public String joinVerifyFlag = "1";
	/**
	 * Starts at "0" and uses the reverse pairing of joinVerifyFlag: a checked inviteToggle gives
	 * "1", an unchecked one gives "0".
	 */
	public String inviteFlag = "0";
	
	private ToggleButton joinVerifyToggle;
	private ToggleButton inviteToggle;
	
	/**
	 * Passed to showCategoryPicker on each category tap; while it is null the wheel is shown
	 * without an adapter.
	 */
	List<ChannelCateInfo> categories;
	private String[] categoryNames;
	WheelView categoryWheel;
	
	WheelView provinceWheel,cityWheel;
	
	/**
	 * Static, so it is shared by every instance and outlives the activity; showCityPicker
	 * reassigns it from cityData on each open.
	 */
	static String[] provinces;
	
	TextView titleRightText;
	
	CreateChannelInfo channelInfo;
	
	Bitmap qrBitmap;
	
	private ImageView avatarView;
	private RelativeLayout avatarLayout;
	
	//以下为地址选择
	static Map<String, String[]> citiesByProvince = new HashMap<String, String[]>();
	static Map<String, String[]> countiesByCity = new HashMap<String, String[]>();
	
	/**
	 * Filled by AreaDataLoader.loadAreaData in initData: index 0 holds the province array under
	 * the key "provice", index 1 is copied into citiesByProvince and index 2 into countiesByCity.
	 */
	private List<Map<String, String[]>> cityData = new ArrayList<Map<String, String[]>>();
	
	String selectedCity = null;
	String selectedCounty = null;
	
	/**
	 * Public and static; holds the raw logo file path once a photo result arrives, and keeps that
	 * value across instances.
	 */
	public static String photoPath = null;
	
	String qrImagePath = WemeUtils.storageDir+"TwoCodeImage.png";
	
	/**
	 * Writes the bitmap to the file at qrImagePath through FileUtils.compressBitmapToFile, with -1
	 * as the third argument.
	 */
	public void saveAvatarBitmap(Bitmap bitmap){
		FileUtils.compressBitmapToFile(bitmap, new File(qrImagePath), -1);
	}
	
	private Handler handler = new CreateChannelHandler(this);
	
	/**
	 * Hands the logo directory and file name to PhotoUtilsActivity as the "path" and "name"
	 * extras; request code 3 is the value onActivityResult matches when it reads the picture back
	 * from that same location.
	 */
	private void openPhotoPicker() {
		Intent intent = new Intent(this,PhotoUtilsActivity.class);
		intent.putExtra("path", FileUtils.LOGO_DIR);
		intent.putExtra("name", FileUtils.LOGO_FILE_NAME);
		startActivityForResult(intent,3);
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		avatarLayout = (RelativeLayout) rootView.findViewById(R.id.channel_avatar_layout);
		nameEdit = (EditText) findView(R.id.channel_name_edit_create);
		descEdit = (EditText) findView(R.id.channel_desc_edit_create);
		joinVerifyToggle = (ToggleButton) findView(R.id.channel_join_verify_toggle_create);
		inviteToggle = (ToggleButton) findView(R.id.channel_invite_toggle_create);
		categoryText = (TextView) findView(R.id.channel_category_text_create);
		
		introEdit = (EditText) findView(R.id.channel_introduce_edit_create);
		cityText = (TextView) findViewById(R.id.channel_city_text_create);
		avatarView = (ImageView) findViewById(R.id.channel_avatar_view_create);
		
	}
	
	/**
	 * Builds categoryNames from each entry's name in list order, so wheel index i matches
	 * categories.get(i); for example, three categories give rows 0 to 2. When categories is null,
	 * the previous categoryNames array is left as it is and the wheel gets no adapter. The confirm
	 * button's CategorySelectListener receives the same list and the TextView to fill.
	 */
	private void showCategoryPicker(List<ChannelCateInfo> categories,String title,TextView maintext){
		if(categories != null){
			categoryNames = new String[categories.size()];
			for(int i = 0; i < categoryNames.length; i++){
				categoryNames[i] = categories.get(i).name;
			}
		}
		View categoryView = LayoutInflater.from(this).inflate(R.layout.dialog_category_view, null);
		categoryWheel = (WheelView) categoryView.findViewById(R.id.category_wheel);
		
		if(categories != null){
			categoryWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,categoryNames));
		}
		categoryWheel.setVisibleItems(5);
		// The activity is registered as the changing listener, but onChanged acts only for
		// provinceWheel, so scrolling this wheel triggers nothing there.
		categoryWheel.addChangingListener(this);
		categoryWheel.setCyclic(false);
		
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(title)
				.setContentView(categoryView)
				.setPositiveButton("确定", new CategorySelectListener(this, categories, maintext))
				.setNegativeButton("取消", new CancelDialogListener(this))
				.create().show();
		
	}
	
	private void showCityPicker() {
		// cityData must hold at least three maps, and the province array is read under the key
		// "provice", so that key must match what AreaDataLoader produces.
		if(cityData != null){
			provinces = cityData.get(0).get("provice");
			citiesByProvince = cityData.get(1);
			countiesByCity = cityData.get(2);
			
		}
		View areaView = LayoutInflater.from(this).inflate(R.layout.dialog_city_view, null);
		provinceWheel = (WheelView) areaView.findViewById(R.id.province_wheel);
		cityWheel = (WheelView) areaView.findViewById(R.id.city_wheel);
		
		
		// provinces must be non-null here; the only place it is set is from cityData just above.
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,provinces));
		provinceWheel.setVisibleItems(5);
		provinceWheel.setCyclic(false);
		cityWheel.setCyclic(false);
		
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		
		// Fills cityWheel for the province wheel's current item before the dialog opens, so the
		// city column is already populated on first show.
		refreshCityWheel();
		
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("")
				.setContentView(areaView)
				.setPositiveButton("确定",new CityPickerConfirmListener(this))
				.setNegativeButton("取消",new DismissDialogListener(this))
				.create().show();
	}
	
	/**
	 * Looks up the cities of the province under the wheel and resets the city wheel to its first
	 * row. A null or one-element array is replaced by a single empty string, so a province listed
	 * with exactly one city shows one blank row. A province with three cities shows all three,
	 * with index 0 selected.
	 */
	private void refreshCityWheel() {
		int pCurrent = provinceWheel.getCurrentItem();
		String curProvince = provinces[pCurrent];
		String[] cities = citiesByProvince.get(curProvince);
		if (cities == null || cities.length == 1) {
			cities = new String[]{""};
		}
		
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,cities));
		
		cityWheel.setCurrentItem(0);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if(wheel == provinceWheel){
			refreshCityWheel();
		}
		
	}
	
	

	@Override
	protected View createContentView() {
		// Clears the App-wide flag that onActivityResult sets once an avatar bitmap decodes, so
		// each new screen starts with it false; onDestroy clears it again.
		App.initialized = false;
		return mInflater.inflate(R.layout.activity_channel_create, null);
	}

	@Override
	protected void bindListeners() {
		rootView.findViewById(R.id.channel_avatar_layout).setOnClickListener(this);
		joinVerifyToggle.setOnClickListener(this);
		inviteToggle.setOnClickListener(this);
		categoryText.setOnClickListener(this);
		introEdit.setOnClickListener(this);
		cityText.setOnClickListener(this);
	}

	
	@Override
	protected void initData() {
		titleBar.setTitleText("");
		
		titleBar.setLogo(getResources().getDrawable(R.drawable.create_geozi_bg));
		titleRightText = new TextView(this);
		titleRightText.setText("创建");
		titleRightText.setPadding(10, 10, 20, 10);
		titleRightText.setGravity(Gravity.CENTER);
		titleRightText.setTextSize(16f);
		titleRightText.setTextColor(getResources().getColor(R.color.head_line_bg));
		titleBar.addRightView(titleRightText);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		// The category request is sent only when a network is available; otherwise a toast shows
		// and categories keeps its old value. The area data below is loaded in both cases.
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
			WeMeApi.getCatalogInfoV2(this, "1", "20", "2", new ChannelCategoryCallback(this));
		}else{
			showToast("");
		}
		
		cityData = AreaDataLoader.loadAreaData(this, "city2.json");
		
		// The right-hand title text acts as the create button, and its listener receives this
		// activity.
		titleRightText.setOnClickListener(new CreateChannelSubmitListener(this));
		
	}
	
	/**
	 * channelInfo must be non-null, because its channelNumber fills the label and the QR payload
	 * unconditionally.
	 */
	public void showQrCodeDialog(){
		
		View view = LayoutInflater.from(this).inflate(R.layout.shareing, null);
		TextView cancelShare = (TextView) view.findViewById(R.id.share_cancel);
		TextView doneShare = (TextView) view.findViewById(R.id.share_done);
		ImageView twoCode = (ImageView) view.findViewById(R.id.share_code);
		TextView title = (TextView) view.findViewById(R.id.shareing_title);
		TextView share_w = (TextView) view.findViewById(R.id.share_w);
		
		
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		// A default ColorDrawable is transparent, so it replaces the usual dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

		dialog.show();
		
		cancelShare.setOnClickListener(new ShareClickListener(this, dialog));
		title.setText("\u7fa4\u804a\u9891\u9053\u540d\u79f0\uff1a " + nameEdit.getText().toString());
		share_w.setText("\u7fa4\u804a\u9891\u9053\u53f7\uff1a " + channelInfo.channelNumber);
		try {
			// The encoded text is channelNumber followed by "|2", so 10086 gives "10086|2". On any
			// exception the stack trace is printed and the image view stays empty, while the
			// dialog remains open.
			qrBitmap = QrCodeCrypto.createQrCode(channelInfo.channelNumber + "|2", this);
			twoCode.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		doneShare.setOnClickListener(new ShareDoneListener(this, dialog));
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are processed, and super.onActivityResult is likewise reached
		// only in that case.
		if(resultCode == RESULT_OK){
			if(requestCode == 3){
				
				photoPath = FileUtils.LOGO_DIR + File.separator + FileUtils.LOGO_FILE_NAME;
				
				String compressFilePathPhoto = FileUtils.LOGO_DIR + File.separator + "compress_" + FileUtils.LOGO_FILE_NAME;
				// Decodes the file that PhotoUtilsActivity saved, sampled against the avatar
				// view's current width and height.
				Bitmap mBitmap = FileUtils.decodeSampledBitmap(new File(photoPath), avatarView.getWidth(), avatarView.getHeight());
				
				// App.initialized records whether decoding produced a bitmap. A null bitmap leaves
				// the old avatar in place, and nothing is compressed.
				App.initialized = mBitmap != null ? true : false;
				
				if(App.initialized){
					avatarView.setImageBitmap(mBitmap);
					// compress image
					FileUtils.compressBitmapToFile(mBitmap, new File(compressFilePathPhoto),6);
				} 
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.channel_avatar_layout:
			openPhotoPicker();
			break;
		case R.id.channel_join_verify_toggle_create:
			// ToggleButton flips its checked state before the click listener runs, so isChecked
			// already shows the new state; checked gives the active background and "0".
			if(joinVerifyToggle.isChecked()){
				joinVerifyToggle.setBackgroundResource(R.drawable.bg_toggle_active);
				joinVerifyFlag = "0";
			}else{
				joinVerifyToggle.setBackgroundResource(R.drawable.bg_toggle_inactive);
				joinVerifyFlag = "1";
			}
			break;
		case R.id.channel_invite_toggle_create:
			// Here the pairing is reversed: checked gives the inactive background and "1".
			if(inviteToggle.isChecked()){
				inviteToggle.setBackgroundResource(R.drawable.bg_toggle_inactive);
				inviteFlag = "1";
			}else{
				inviteToggle.setBackgroundResource(R.drawable.bg_toggle_active);
				inviteFlag = "0";
			}
			break;
		case R.id.channel_category_text_create:
			showCategoryPicker(categories, "", categoryText);
			break;
		case R.id.channel_city_text_create:
			showCityPicker();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reset after the superclass teardown so the avatar flag does not carry over to the next
		// screen.
		App.initialized = false;
	}
}
