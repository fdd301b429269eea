/*
 * Keeps the device's latest position. A lazily created singleton owns a location client whose
 * fixes reach handleLocation, which stores latitude, longitude, city code and city name in shared
 * preferences, updates the static lastLatLng and asks App to report device info. refreshLocation
 * drives the client through LocationHandler: message 0 starts it at once, and message 3, sent
 * updateInterval later, stops it. getCachedLocation reads the stored values back, returning empty
 * strings before the first fix.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.fenberex.app.weme.application.App;

public class LocationCache {
    private Context context;
    
    public static LatLng lastLatLng;
    private LocationClient locationClient;
    private LocationClientOption locationOption;
    private long lastRequestTime;
    /**
     * Ten minutes in milliseconds; it is both the minimum gap before refreshLocation restarts the
     * client and the delay before the scheduled stop.
     */
    public  static long updateInterval= 10*60*1000;
    /**
     * Thirty seconds in milliseconds, passed to setScanSpan as the interval between fixes while
     * the client runs.
     */
    public static int scanSpan = 30*1000; 
    
    private static LocationCache instance;
    private SharedPreferences preferences;
    void handleLocation(BDLocation location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        String cityCode = location.getCityCode();
        String cityName = location.getCity();
        
        lastLatLng = new LatLng(lat, lng);
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("latitude", String.valueOf(lat));
        editor.putString("longitude", String.valueOf(lng));
        editor.putString("cityCode", cityCode);
        // The editor calls are chained, so this single commit writes all four values
        // synchronously.
        editor.putString("city", cityName).commit();
        
        Log.d("LocalLatLng", new LocationInfo(lat+"", lng+"", cityCode, cityName).toString());
        App.getInstance().reportDeviceInfo();
    }
    
    private LocationCache(Context context) {
        this.context = context;
        // Mode 0 is private mode; the store is opened before initLocationClient so that
        // handleLocation always has somewhere to write.
        preferences =context.getSharedPreferences("LATLNG", 0);
        initLocationClient();
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static LocationCache getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationCache.class) {
                if (instance == null) {
                    instance = new LocationCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Created with the Looper of the thread that constructs the singleton, so the first
     * getInstance call must run on a thread that has one.
     */
    private Handler handler = new LocationHandler(this);
    
    private void initLocationClient() {
        locationClient = new LocationClient(this.context);
        locationOption = new LocationClientOption();
        locationOption.setCoorType("gcj02");
        locationOption.setIsNeedAddress(true);
        locationOption.setLocationMode(LocationMode.Hight_Accuracy);
        locationOption.setScanSpan(scanSpan);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(new LocationReceiver(this));
    }
    // Starts locating if the last request is old, and schedules a stop after updateInterval
    public void refreshLocation() {
        // Example with the 10-minute interval: a call 4 minutes after the last one only cancels
        // the pending stop and schedules a new one 10 minutes out, extending the active period; a
        // call 12 minutes later also sends message 0 to start the client.
        if (lastRequestTime==0 || System.currentTimeMillis()-lastRequestTime >= updateInterval ) {
            handler.sendEmptyMessageDelayed(0, 0L);
        }else {
            handler.removeMessages(3);
        }
        handler.sendEmptyMessageDelayed(3, updateInterval);
        lastRequestTime = System.currentTimeMillis();
    }
    
    public SharedPreferences getPreferences() {
        return preferences;
    }
    public void stopLocation(){
        // The isStarted checks mean repeated start or stop messages do nothing extra.
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
    }
    public void startLocation() {
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }
    
    public LocationInfo getCachedLocation() {
        SharedPreferences preferences = getPreferences();
        String latitude= preferences.getString("latitude", "");
        String longitude= preferences.getString("longitude", "");
        String cityCode= preferences.getString("cityCode", "");
        String city= preferences.getString("city", "");
        return new LocationInfo(latitude, longitude, cityCode, city);
    }
    
}
