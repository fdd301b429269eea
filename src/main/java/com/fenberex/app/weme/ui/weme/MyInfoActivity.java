/*
 * Personal information screen: it first fills its rows from the locally stored detail record, then
 * asks the server for a fresh copy when the network is up, and attaches a MyInfoClickListener to
 * every row. Edits use a text dialog, a province and city wheel pair, or a single wheel, and each
 * confirm listener gets the caller's values array. A picked avatar comes back through
 * onActivityResult, where it is decoded, compressed and uploaded; App.initialized records whether
 * the new image decoded. A receiver registered in onCreate and removed in onDestroy rewrites the
 * phone and IMEI rows.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.rank.RankDetailDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.parse.AreaDataLoader;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.welberix.app.newwheelview.OnWheelChangedListener;
import com.welberix.app.newwheelview.WheelView;
import com.welberix.app.newwheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 个人中心
 */
public class MyInfoActivity extends BaseActivity implements OnWheelChangedListener {
    /**
     * Province, city and district tables are static, so every instance of this screen shares them.
     * showProvinceDialog fills them once from cityData.
     */
    static String[] provinces;
    public static String selectedCity = "";
    static Map<String, String[]> cityMap = new HashMap<String, String[]>();
    static Map<String, String[]> districtMap = new HashMap<String, String[]>();

    /**
     * Registered under the receiver class's fully qualified name as its action, so a sender must
     * use that exact string.
     */
    private MyInfoActivity$UpdateUiReceiver updateReceiver;
    MyDetailInfo detailInfo;
    private ImageView ivAvatar;
    private TextView tvNickname;
    TextView tvImei;
    private TextView tvGrade;
    TextView tvPhone;
    private TextView tvName;
    TextView tvGender;
    TextView tvAreaCode;
    private TextView tvPlateNumber;
    private TextView tvDrivingLicense;
    private TextView tvExtra;
    private String[] photoOptions = {"选择本地图片", "拍照"};
    /**
     * Set by showDetail to the avatar name that was last loaded into ivAvatar.
     */
    String headName = null;
    String tempName = null;
    /**
     * Set only after a picture returns; uploadAvatar treats an empty value as no newly chosen
     * photo.
     */
    private String photoPath;

    WheelView wheelProvince;
    WheelView wheelCity;
    WheelView wheelGender;

    EditText etInput;
    private UserInfo userInfo;
    String headPath;
    Context context;

    /**
     * 解析城市数据集合
     */
    private List<Map<String, String[]>> cityData = new ArrayList<Map<String, String[]>>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvNickname = (TextView) mContentView.findViewById(R.id.tv_nickname);
        tvImei = (TextView) mContentView.findViewById(R.id.tv_imei);
        tvPhone = (TextView) mContentView.findViewById(R.id.tv_phone);
        tvGrade = (TextView) mContentView.findViewById(R.id.tv_radegrade);
        tvName = (TextView) mContentView.findViewById(R.id.tv_name);
        tvGender = (TextView) mContentView.findViewById(R.id.tv_gender);
        tvAreaCode = (TextView) mContentView.findViewById(R.id.tv_areacode);
        tvPlateNumber = (TextView) mContentView.findViewById(R.id.tv_platenumber);
        tvDrivingLicense = (TextView) mContentView.findViewById(R.id.tv_drivinglicense);
        ivAvatar = (ImageView) mContentView.findViewById(R.id.iv_avatar);
        tvExtra = (TextView) mContentView.findViewById(R.id.tv_extra);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_myinfo, null);
    }

    @Override
    protected void bindListeners() {
        mContentView.findViewById(R.id.rl_gender).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_plate_number).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_driving_license).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_area).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_user_head).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_imei).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_phone).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_name).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_nickname).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_level).setOnClickListener(new MyInfoClickListener(this));
        mContentView.findViewById(R.id.rl_extra).setOnClickListener(new MyInfoClickListener(this));
        ivAvatar.setOnClickListener(new MyInfoClickListener(this));
    }

    @Override
    protected void initData() {
        // The login user is kept so that showDetail can fall back to its headImage when the detail
        // record has no avatar name.
        userInfo = new UserDao(this).queryByLogin("login");
        cityData = AreaDataLoader.loadAreaData(this, "city2.json");
        mTitleBar.setTitleText("个人信息");
        mTitleBar.setLogo(getResources().getDrawable(R.drawable.ic_back));
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
        mTitleBar.setTitleBarGravity(17, 17);
        RankDetailInfo detailInfo = new RankDetailDao(this).getRankDetail(App.getInstance().getUserInfo().accountID);
        // The level label needs a record plus a non-empty grade and title; for example grade "3"
        // and title "T" give "LV.3 T". Any missing piece shows the default beginner label.
        if (!ObjectUtils.isEmpty(detailInfo) && !StringUtils.isEmpty(detailInfo.getGrade()) && !StringUtils.isEmpty(detailInfo.getGradeTitle())) {
            tvGrade.setText("LV." + detailInfo.getGrade() + " " + detailInfo.getGradeTitle());
        } else {
            tvGrade.setText("LV.0新手上路");
        }
        // Cached details are shown at once, so the screen is filled even when the network request
        // below is skipped or still pending.
        MyDetailInfo localInfo = new MyDetailDao(this).getMyDetail(App.getInstance().getUserInfo().accountID);
        if (localInfo != null) {
            showDetail(localInfo);
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            MyInfoCallback callback = new MyInfoCallback(this, 1, null, -1);
            AccountApi.getMyDetail(this, App.getInstance().getUserInfo().accountID, callback);
        } else {
            ToastUtils.showShort(getApplicationContext(), "网络出错");
        }
    }

    void showDetail(MyDetailInfo info) {
        if (info != null) {
            tvNickname.setText(info.nickname);
            // An empty mobile or the value "0" counts as no bound phone number.
            if (ObjectUtils.isEmpty(info.mobile) || "0".equals(info.mobile)) {
                tvPhone.setText("未绑定手机号");
            } else {
                tvPhone.setText(info.mobile);
            }
            tvName.setText(info.name);
            // Gender "1" shows male and "0" shows female. Any other value leaves the previous text
            // of the view in place.
            if ("1".equals(info.gender)) {
                tvGender.setText("男");
            } else if ("0".equals(info.gender)) {
                tvGender.setText("女");
            }
            tvPlateNumber.setText(info.plateNumber);
            tvDrivingLicense.setText(info.drivingLicense);
            tvAreaCode.setText(info.userAreaCode);
            // userInfo comes from initData, so initData must run before the first showDetail call.
            if (info.userHeadName == null && userInfo.headImage != null) {
                info.userHeadName = userInfo.headImage;
            }
            // The same head.jpg cache path is used for every account, and WemeUtils.loadImage
            // receives it with the avatar name.
            String headCache = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
            headName = info.getUserHeadName();
            WemeUtils.loadImage(ivAvatar, headName, headCache);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        // Only a province change rebuilds the city wheel. Changes on the city and gender wheels,
        // which also register this listener, do nothing here.
        if (wheel == wheelProvince) {
            updateCityWheel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before super.onCreate, so it exists before any setup done by
        // the base class. It stays active until onDestroy.
        updateReceiver = new MyInfoActivity$UpdateUiReceiver(this);
        IntentFilter filter = new IntentFilter(MyInfoActivity$UpdateUiReceiver.class.getName());
        registerReceiver(updateReceiver, filter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled. The picture is expected at the fixed head
        // file path inside USER_HEAD_DIR.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String tempPath = FileUtils.USER_HEAD_DIR + File.separator + FileUtils.HEAD_FILE_NAME;
            photoPath = tempPath;
            String compressPath = FileUtils.USER_HEAD_DIR + File.separator + "compress_" + FileUtils.HEAD_FILE_NAME;
            File file = new File(tempPath);
            // The file is decoded down to about 150x150. The flag is true only when decoding
            // produced a bitmap, and uploadAvatar reads it.
            Bitmap imageBmp = FileUtils.decodeSampledBitmap(file, 150, 150);
            App.initialized = imageBmp != null;
            if (App.initialized) {
                ivAvatar.setImageBitmap(imageBmp);
                File compressFile = new File(compressPath);
                // A compressed copy is written next to the original with the "compress_" prefix,
                // and uploadAvatar prefers that copy.
                FileUtils.compressBitmapToFile(imageBmp, compressFile, 10);
            }
            // The upload runs even when decoding failed. In that case the flag is false, so
            // uploadAvatar sends the default head.
            uploadAvatar();
        }
    }

    private void uploadAvatar() {
        String filePath = FileUtils.USER_HEAD_DIR + File.separator + FileUtils.HEAD_FILE_NAME;
        String defaultHead = FileUtils.USER_HEAD_DIR + File.separator + "default_" + FileUtils.HEAD_FILE_NAME;
        String compressPath = FileUtils.USER_HEAD_DIR + File.separator + "compress_" + FileUtils.HEAD_FILE_NAME;
        File file;
        // 有新选的头像时优先上传压缩图，否则上传默认头像
        if (App.initialized && !TextUtils.isEmpty(photoPath)) {
            file = new File(compressPath);
            if (file.exists()) {
                filePath = file.getAbsolutePath();
            } else {
                file = new File(filePath);
                if (file.exists()) {
                    filePath = file.getAbsolutePath();
                }
            }
        } else {
            file = new File(defaultHead);
            // The default avatar is built from the drawable only once and cached as "default_"
            // plus the head file name. Later calls reuse the cached file.
            if (!file.exists()) {
                Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                FileUtils.compressBitmapToFile(img, file, 10);
                img.recycle();
            }
            filePath = file.getAbsolutePath();
        }
        AccountApi.uploadHeadImage(this, App.getInstance().getUserInfo().accountID, filePath, new AvatarUploadCallback(this));
    }

    public void showEditDialog(String title, final String[] values, final int modifyType) {
        // Clears the slot for this field before the dialog opens. modifyType must be a valid index
        // into values, or this line throws.
        values[modifyType] = null;
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_custom_input, null);
        // etInput is replaced on every call, so it always refers to the input of the most recent
        // dialog.
        etInput = (EditText) contentView.findViewById(R.id.et_input);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title).setContentView(contentView)
               .setPositiveButton("确定", new EditInfoConfirmListener(this, values, modifyType, title))
               .setNegativeButton("取消", new InfoDismissListener(this))
               .create().show();
    }

    void showProvinceDialog(final String[] values) {
        // The loaded area list is used only once: index 0 holds the province array under key
        // "provice", index 1 the city map and index 2 the district map. Setting cityData to null
        // makes later calls reuse the static tables.
        if (cityData != null) {
            provinces = cityData.get(0).get("provice");
            cityMap = cityData.get(1);
            districtMap = cityData.get(2);
            cityData = null;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_layout, null);
        wheelProvince = (WheelView) contentView.findViewById(R.id.wheel_province);
        wheelCity = (WheelView) contentView.findViewById(R.id.wheel_city);
        wheelProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, provinces));
        wheelProvince.setVisibleItems(5);
        wheelProvince.setCyclic(false);
        wheelCity.setCyclic(false);
        wheelProvince.addChangingListener(this);
        wheelCity.addChangingListener(this);
        // Fills the city wheel for the province shown at first, before the user scrolls.
        updateCityWheel();
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("选择地区").setContentView(contentView)
               .setPositiveButton("确定", new RegionPickListener(this, values))
               .setNegativeButton("取消", new InfoIgnoreListener(this))
               .create().show();
    }

    private void updateCityWheel() {
        int index = wheelProvince.getCurrentItem();
        String current = provinces[index];
        String[] temp = cityMap.get(current);
        // A province with no city entry, or with only one, gets a single blank city. For example,
        // a one-element array becomes {""}.
        temp = (temp == null || temp.length == 1) ? new String[] { "" } : temp;
        wheelCity.setViewAdapter(new ArrayWheelAdapter<String>(this, temp));
        // Resets to the first city, so the index from the previous province never points past the
        // end of the new list.
        wheelCity.setCurrentItem(0);
    }

    void showWheelDialog(final String[] temp, TextView tvInfo, final String[] values) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_single_layout, null);
        wheelGender = (WheelView) contentView.findViewById(R.id.wheel_single);
        wheelGender.setViewAdapter(new ArrayWheelAdapter<String>(this, temp));
        wheelGender.setVisibleItems(3);
        // This wheel also reports to onChanged, which ignores it because only the province wheel
        // triggers an update.
        wheelGender.addChangingListener(this);
        wheelGender.setCyclic(false);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("修改性别").setContentView(contentView)
               .setPositiveButton("确定", new GenderPickListener(this, temp, tvInfo, values))
               .setNegativeButton("取消", new InfoCancelListener(this))
               .create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the avatar flag so that a later instance starts with no new photo recorded.
        App.initialized = false;
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads cached details only when the lowest bit of the counter is set; for example 3
        // reloads and 4 does not.
        if ((App.getInstance().counter & 1) != 0) {
            MyDetailInfo detailInfo = new MyDetailDao(this).getMyDetail(App.getInstance().getUserInfo().accountID);
            if (detailInfo != null) {
                showDetail(detailInfo);
            }
        }
    }
}
