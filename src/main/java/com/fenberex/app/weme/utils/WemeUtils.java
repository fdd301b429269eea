/*
 * Static helpers used across the app: device and app facts read from the platform, location read
 * from the App singleton's GPS info, a long value kept in the private "weme" preferences file,
 * image display that prefers a local file over a network URL, and logout. Logout calls the other
 * helpers in order: it replaces the in-memory user, opens weme.db and empties every listed entity
 * table through addDbTables, deletes the cached head image, then starts the login screen in a
 * fresh task and finishes the calling activity.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.fenberex.app.weme.domain.channel.WemeFriendsInfo;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.LoginInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.more.AdsInfo;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.rank.RankInfo;
import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.domain.weme.ContractHistoryInfo;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.ui.base.DCActivity;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;
import com.welberix.app.dc.util.StringUtils;
import com.welberix.app.dc.domain.GpsInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import net.tsz.afinal.FinalDb;

import java.io.File;
import java.util.List;

/**
 * Weme工具类
 *
 */
public class WemeUtils {

    /**
     * Resolved once when the class loads: the external storage root, then a "weme" folder and a
     * trailing separator, so callers can append a file name directly.
     */
    public static final String storageDir = Environment.getExternalStorageDirectory() + File.separator + "weme" + File.separator;

    /**
     * Reads from the same private "weme" preferences file that putPreferenceLong writes, and
     * returns the supplied default l when the key str is absent.
     */
    public static long getPreferenceLong(Context context, String str, long l) {
        return context.getSharedPreferences("weme", Context.MODE_PRIVATE).getLong(str, l);
    }


    /**
     * 获得Android系统版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 设备唯一ID
     */
    public static String getDeviceId2(Context context) {
        // Stays the result when the telephony lookup throws, because the catch block leaves it
        // untouched; otherwise whatever getDeviceId returns is passed back unchanged.
        String uniqueID = "000000000000";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            uniqueID = tm.getDeviceId();
        } catch (Exception e) {
        }
        return uniqueID;
    }

    /**
     * 使用  UIL 加载图片
     *
     * @param v       显示载体
     * @param url     网络地址
     * @param imgPath 本地地址
     */
    public static void loadImage(ImageView v, String url, String imgPath) {
        // With no local path, the network URL is used as if the file were missing.
        boolean hasLocal = !StringUtils.isEmpty(imgPath);

        // The File is built only when a path is present, and the && below short-circuits, so file
        // is never dereferenced while null.
        File file = hasLocal ? new File(imgPath) : null;
        if (hasLocal && file.exists()) {
            // Decodes the whole file on the calling thread with no sampling options, so the view
            // shows it at full size straight away.
            Bitmap d = BitmapFactory.decodeFile(imgPath);
            v.setImageBitmap(d);
        } else {
            if (StringUtils.isEmpty(url)) {
                // With an empty URL and no usable local file, the view falls back to the bundled
                // default icon.
                v.setImageResource(R.drawable.default_icon);
            } else {
                // The tag under R.id.img records which URL this view last requested, and it is
                // rewritten only when that URL changes.
                if (!url.equals(v.getTag(R.id.img))) {
                    v.setTag(R.id.img, url);
                }
                // Universal Image Loader fetches the URL asynchronously, scales it exactly to the
                // view and caches it both in memory and on disk; no loading listener is passed.
                ImageLoader.getInstance().displayImage(url, v, new DisplayImageOptions.Builder()
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .cacheInMemory(true)
                        .cacheOnDisk(true).build()
                        , null);
            }
        }
    }

    /**
     * Removes every row of each listed entity class from db, grouped as login, personal, channel,
     * rank and app or ad data. Logout relies on this to drop the previous user's cached records,
     * so a new entity class is cleared only if it is added here.
     */
    public static void addDbTables(FinalDb db) {
        db.deleteAll(StartInfo.class);
        db.deleteAll(LoginInfo.class);
        db.deleteAll(FamilyMessageInfo.class);
        db.deleteAll(OnLineInfo.class);
        db.deleteAll(UserInfo.class);

        db.deleteAll(ContractDetailInfo.class);
        db.deleteAll(FuncitionSetMsgInfo.class);
        db.deleteAll(ContractHistoryInfo.class);
        db.deleteAll(MyDetailInfo.class);
        db.deleteAll(MyMessageInfo.class);
        db.deleteAll(TravelInfo.class);

        db.deleteAll(AnchorListInfo.class);
        db.deleteAll(ChatMessageInfo.class);
        db.deleteAll(GroupListInfo.class);
        db.deleteAll(WemeFriendsInfo.class);
        db.deleteAll(ChannelCateInfo.class);
        db.deleteAll(WemeFriendListInfo.class);
        db.deleteAll(PhoneNumberStructure.class);
        db.deleteAll(ContactFriendsInfo.class);

        db.deleteAll(NationAndMonthDetailInfo.class);
        db.deleteAll(NationAndMonthRankInfo.class);
        db.deleteAll(RankDetailInfo.class);
        db.deleteAll(RankInfo.class);
        db.deleteAll(RankListInfo.class);
        db.deleteAll(RankConfigInfo.class);
        db.deleteAll(NationAndMonthWideInfo.class);
        db.deleteAll(RankTaskInfo.class);
        db.deleteAll(TaskDetailInfo.class);

        db.deleteAll(AppInfo.class);
        db.deleteAll(AdsInfo.class);
    }

    /**
     * 判断程序是否安装
     *
     * @return true: install, false: not install
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Null or empty names are rejected before the package manager is queried.
        if (StringUtils.isEmpty(packageName))
            return false;

        // Flag 0 asks for basic package info only; the loop then compares each package name until
        // one equals packageName, so the cost grows with the number of installed apps.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (packageInfoList == null)
            return false;

        for (int i = 0; i < packageInfoList.size(); i++) {
            String pName = packageInfoList.get(i).packageName;
            if (packageName.equals(pName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述：返回手机的型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the exception this causes
        // inside the try block is swallowed, and the empty string is returned.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String networkType = "";
        try {
            // Joins the numeric type constant to the extra info text, e.g. type 1 with extra info
            // "abc" gives "1abc"; a null extra info is appended as "null".
            networkType = networkInfo.getType() + networkInfo.getExtraInfo();
        } catch (Exception e) {
        }
        return networkType;
    }


    public static void putPreferenceLong(Context context, String str, long l) {
        SharedPreferences prefs = context.getSharedPreferences("weme", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = prefs.edit();
        sp.putLong(str, l);
        // commit writes synchronously on the calling thread before returning, so a following
        // getPreferenceLong with the same key sees the new value.
        sp.commit();
    }

    public static String getLongitude() {
        // The GPS info comes from the App singleton, and concatenating with "" turns the numeric
        // longitude into text.
        return App.getInstance().getGpsInfo().getLon() + "";
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            // On failure the stack trace is printed and the empty string set above is returned.
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getLocationParams() {
        GpsInfo gpsInfo = App.getInstance().getGpsInfo();
        // Builds a query fragment that starts with '&', e.g. lon 116.4 and lat 39.9 give
        // "&longitude=116.4&latitude=39.9", so it can follow parameters already in a URL.
        return "&longitude=" + gpsInfo.getLon() + "&latitude=" + gpsInfo.getLat();
    }

    /**
     * 用户退出
     */
    public static void logout(Context context) {
        // A fresh UserInfo replaces the signed-in user in the App singleton before any stored data
        // is cleared.
        UserInfo userInfo = new UserInfo();
        App.getInstance().setUserInfo(userInfo);

        // Opens the "weme.db" database through FinalDb so addDbTables can empty its entity tables.
        final FinalDb db = FinalDb.create(context, "weme.db");
        addDbTables(db);

        deleteHeadImage();

        // The context must be a DCActivity, because after the login screen is started it is cast
        // to one and finished; any other Context type fails with ClassCastException.
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login screen in a new task and removes the
        // existing task's activities, so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((DCActivity)context).finish();
    }

    public static String getLatitude() {
        // Works like getLongitude but for latitude, turned into text by concatenation.
        return App.getInstance().getGpsInfo().getLat() + "";
    }

    private static void deleteHeadImage() {
        // The cached avatar is expected at head.jpg inside FileUtils.USER_HEAD_DIR; a missing file
        // is skipped, and the result of delete is ignored.
        String filePath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
        File f = new File(filePath);
        if (f.exists()) {
            f.delete();
        }
    }


}
