/*
 * Sets up process-wide state when the app starts: onCreate stores the singleton and runs
 * initServices, which opens weme.db, records the installed version, starts the map, push, share
 * and image libraries, sends device details to the HTTP client, and starts location updates. The
 * logged-in user, the screen size helper and the GpsInfo filled by location updates are held here
 * and handed out through getters that build them on first use. getInstance returns null until
 * onCreate has run.
 */
package com.fenberex.app.weme.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.login.utils.UserPrefs;
import com.fenberex.app.weme.utils.AppHelper;
import com.fenberex.app.weme.utils.ChannelUtil;
import com.fenberex.app.weme.utils.LocationCache;
import com.fenberex.app.weme.utils.LocationInfo;
import com.fenberex.app.weme.utils.ScreenUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.domain.GpsInfo;
import com.welberix.app.dc.http.HttpClientManager;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalDb;

public class App extends Application {
	/**
	 * Volatile so the double-checked lazy loads in getUserInfo and getAppHelper hand other threads
	 * a fully built object.
	 */
	private volatile UserInfo userInfo;
	private volatile AppHelper appHelper;
	public Map<String, String> extraInfo = new HashMap<String, String>();
	public int counter = 0;
	/**
	 * Null until the framework calls onCreate on this Application.
	 */
	public static App instance;
	public static boolean initialized = false;

	public static App getInstance() {
		return instance;
	}

	private static MyDetailInfo myDetailInfo = null;

	public static void setMyDetailInfo(MyDetailInfo myDetailInfo) {
		App.myDetailInfo = myDetailInfo;
	}

	public static MyDetailInfo getMyDetailInfo() {
		return myDetailInfo;
	}

	/**
	 * The listener sets dbUpgraded during FinalDb.create, so the check must come after it. Steps
	 * run in order; one that throws skips the rest, and onCreate prints the exception.
	 */
	private void initServices() {
		FinalDb db = FinalDb.create(instance, "weme.db", true,
				AppDefaults.database_version, new DatabaseUpgradeListener(this));
		if (dbUpgraded) {
			// dropDb removes the tables of weme.db, so after a schema version bump the stored rows
			// are discarded, not migrated.
			db.dropDb();
		}
		checkAppVersion();
		SDKInitializer.initialize(this);
		initJPush();
		ShareSDK.initSDK(this);
		initImageLoader();
		// Runs before initLocation, so the lat and lon it sends come from LocationCache, not from
		// the gpsInfo set below.
		reportDeviceInfo();
		initLocation();
	}
	GpsInfo gpsInfo;
	/** 定位管理器 */
	LocationManager locationManager;

	/**
	 * 初始化定位信息
	 */
	private void initLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER); // 判断GPS模块是否开启
		boolean networdEnabled = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER); // 判断网络定位是否开启

		// Only a warning: the setup below still runs and registers for both providers even when
		// both are off.
		if (!gpsEnabled && !networdEnabled) {
			Toast.makeText(this, "请打开Gps", Toast.LENGTH_SHORT).show();
		}
		Criteria criteria = new Criteria(); // Criteria类是设置定位的标准信息（系统会根据你的要求，匹配最适合你的定位供应商）
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 设置定位精确度
		criteria.setAltitudeRequired(false); // 设置是否要求海拔
		criteria.setBearingRequired(false); // 设置是否要求方位
		criteria.setCostAllowed(true); // 设置是否允许运营商收费
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 设置对电源的需求

		locationManager.getBestProvider(criteria, true); // 获取最佳定位供应商
		Location lastLocation = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER); // 通过GPS获取位置
		// 上次知道的位置
		gpsInfo = getGpsInfo();
		// With no last GPS fix the coordinates become 0, 0, overwriting any earlier values in the
		// shared gpsInfo.
		if (!ObjectUtils.isEmpty(lastLocation)) {
			gpsInfo.setLat(lastLocation.getLatitude());// 设置纬度信息。
			gpsInfo.setLon(lastLocation.getLongitude());// 设置经度信息。
		} else {
			gpsInfo.setLat(0.000000);// 设置纬度信息。
			gpsInfo.setLon(0.000000);// 设置经度信息。
		}
		// Both providers feed the same listener, with at least 2000 ms and 10 m between updates.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				2000, 10, locationListener);// 周期2s监听更新第一种
		locationManager.requestLocationUpdates(
				LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);// 周期2s监听更新第二种

	}

	final LocationListener locationListener = new AppLocationListener(this);

	/**
	 * 初始化极光推送
	 */
	private void initJPush() {
		JPushInterface.setDebugMode(false);// 正式用时 设置为false 测试时为true
		JPushInterface.init(this);

		// set alias
		JPushInterface.setAliasAndTags(this, "", null);
	}

	/**
	 * 初始化 imageload
	 */
	private void initImageLoader() {
		if (!ImageLoader.getInstance().isInited()) {
			// These become the defaults for every display call that passes no options: RGB_565
			// bitmaps, exact scaling, memory and disk caching.
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY).
					cacheInMemory(true).
					cacheOnDisk(true).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(defaultOptions)
					.build();
			ImageLoader.getInstance().init(config);
		}
	}

	/**
	 * 检查版本升级
	 * 
	 */
	private void checkAppVersion() {
		ChannelUtil.init(this);
		try {
			PackageManager packageManager = getPackageManager();
			int versionCode = packageManager.getPackageInfo(getPackageName(),
					0).versionCode;
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			int oldVersion = sp.getInt("version", 0);
			if (versionCode > oldVersion) {
				// Example: stored 85 and installed 87 replaces the saved user with an empty
				// UserInfo, then stores 87, so on the next launch 87 > 87 is false and this is
				// skipped.
				if (versionCode == 87) {
					UserInfo ui = new UserInfo();
					UserPrefs.saveUserInfo(ui, this);
				}
				// Written only when the code rises, so a downgrade keeps the higher stored value.
				sp.edit().putInt("version", versionCode).commit();
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public synchronized void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	private Map<String, Activity> activities = new HashMap<String, Activity>();

	public AppHelper getAppHelper() {
		if (appHelper == null) {
			synchronized (App.class) {
				if (appHelper == null) {
					// Computed once from the screen size and reused for the life of the process.
					appHelper = ScreenUtils.getScreenSize(this);
				}
			}
		}
		return appHelper;
	}

	public synchronized GpsInfo getGpsInfo() {
		if (gpsInfo == null) {
			gpsInfo = new GpsInfo();
		}
		return gpsInfo;
	}

	public UserInfo getUserInfo() {
		// Reloads from UserDao when there is no user or its accountID is empty; checking again
		// inside the lock stops two threads from both querying.
		if (userInfo == null || ObjectUtils.isEmpty(userInfo.accountID)) {
			synchronized (App.class) {
				if (userInfo == null
						|| ObjectUtils.isEmpty(userInfo.accountID)) {
					UserDao userDao = new UserDao(getApplicationContext());
					userInfo = userDao.queryByLogin("login");
				} 
			}
		}
		return userInfo;
	}

	/**
	 * 收集系统信息
	 */
	public void reportDeviceInfo() {
		LocationCache cache = LocationCache.getInstance(this);
		LocationInfo locationInfo = cache.getCachedLocation();
		Map<String, String> map = new HashMap<String, String>();
		map.put("sys", "Android");// 操作系统
		map.put("sysversion", WemeUtils.getOsVersion());// 操作系统版本
		map.put("app", "weme");// app 名称
		map.put("appversion", WemeUtils.getAppVersionName(this));// app 版本号
		map.put("primarykey", WemeUtils.getDeviceId2(this));// uuid
		map.put("nettype", WemeUtils.getNetworkType(this));// 网络类型
		map.put("devicetype", WemeUtils.getDeviceModel());// 设备类型
		// getUserInfo can still return null after the reload, and then an empty account id is
		// sent.
		map.put("accountID",
				getUserInfo() == null ? "" : getUserInfo().getAccountID());// 用户id
		map.put("other", "");// 其他
		map.put("lat", locationInfo.lat);// 纬度
		map.put("lon", locationInfo.lon);// 经度
		map.put("gps_mapid", locationInfo.gpsMapId);// 百度地图Id
		map.put("macaddr", "");// 设备Mac地址
		HttpClientManager.getInstance(this).setDeviceInfo(map);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before initServices, which passes instance to FinalDb.create.
		instance = this;
		try {
			initServices();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the location cache refresh runs even when initServices threw.
		LocationCache.getInstance(this).refreshLocation();
	}

	/**
	 * Package-private so DatabaseUpgradeListener can set it; it starts false on each launch, so
	 * the drop only follows an upgrade in this run.
	 */
	boolean dbUpgraded = false;
}
