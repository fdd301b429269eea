/*
 * Shows the account's last reported position on a Baidu map with speed, altitude, direction and
 * time, plus an arrow turned to the direction. initData asks AccountApi for the location, using a
 * LocationCallback that is created once and reused. showLocation puts a single marker at a
 * converted point, and updateInfo fills the text rows from locationInfo. The following flag blocks
 * new requests, and locationTracker, when present, is paused, resumed and cancelled along with the
 * activity's lifecycle.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.MyLocaiontInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.DateUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

public class MyLocationActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener {
    static LatLng lastLatLng;
    private FrameLayout rootView;
    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationCallback locationListener;
    private Marker marker;
    /**
     * The starting zoom applied in initMap.
     */
    private final int zoomLevel = 16;
    /**
     * While true, requestLocation sends no request, and this includes the refresh button.
     */
    boolean following = false;
    TextView tvSpeed;
    TextView tvAltitude;
    TextView tvDirection;
    TextView tvTime;
    TextView btnTrack;
    private ImageView ivArrow;
    private ImageView ivFullScreen;
    private ImageView ivRefresh;
    private RotateAnimation rotateAnimation;
    /**
     * The angle the arrow ended at last time, used as the start angle of the next rotation.
     */
    private float currentRotation = 0;
    TrackingTimer locationTracker;
    MyLocaiontInfo locationInfo;
    
    
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initMap();
        initViews();
    }

    @Override
    protected View createContentView() {
        rootView = (FrameLayout) mInflater
                .inflate(R.layout.activity_my_location,null);
        return rootView;
    }
    
    /**
     * baiduMap, ivFullScreen and btnTrack must already be set by initViews, or this method throws.
     */
    @Override
    protected void bindListeners() {
        baiduMap.setOnMarkerClickListener(this);
        ivFullScreen.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        btnTrack.setOnClickListener(new TrackButtonListener(this));
    }

    @Override
    protected void initData() {
        requestLocation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker tap unconsumed, so the map keeps its default handling.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if(locationTracker != null){
            locationTracker.pauseTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if(locationTracker != null){
            locationTracker.resumeTimer();
        }
 
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if(locationTracker != null){
            locationTracker.cancelTimer();
        }
    }

    /**
     * Takes longitude first and latitude second, the reverse of the LatLng constructor. Text that
     * is not a number throws NumberFormatException. The point is converted from GPS coordinates
     * into the map's coordinate system before it is returned.
     */
    LatLng convertGpsLatLng(String longitude, String latitude) {
        double latD = Double.parseDouble(latitude);
        double lonD = Double.parseDouble(longitude);
        LatLng currentLatLng = new LatLng(latD, lonD);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(currentLatLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    final void requestLocation() {
        // The callback is created lazily and reused, so repeated refreshes share one listener
        // instance.
        if (locationListener == null) {
            locationListener = new LocationCallback(this);
        }
        if(!following){
            AccountApi.getLocation(getApplicationContext(),App.getInstance()
                    .getUserInfo().accountID, locationListener);
        }
    } 

    private void rotateArrow(String data) {
        // The direction must be an integer string; a value such as "90.5" makes parseInt throw.
        float toRotation = Integer.parseInt(data);
        rotateAnimation = new RotateAnimation(currentRotation, toRotation,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // The rotation runs from the previous angle to the new one in 30 ms. For example, 0 then
        // "90" turns 0 to 90, and the next "180" starts at 90.
        rotateAnimation.setDuration(30);
        // fillAfter keeps the arrow at its final angle after the animation ends.
        rotateAnimation.setFillAfter(true);
        ivArrow.startAnimation(rotateAnimation);
        currentRotation = toRotation;
    }

    final void showLocation(LatLng desLatLng){
        if(!ObjectUtils.isEmpty(desLatLng)){
            // Clears all overlays first, so that only the newest marker remains on the map.
            baiduMap.clear();
            MapStatusUpdate center = MapStatusUpdateFactory
                    .newLatLng(desLatLng);
            baiduMap.animateMapStatus(center);
            
            try {

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker);
                // zIndex 13 sets the marker's drawing order among overlays. draggable(false) keeps
                // the user from moving it.
                MarkerOptions option = new MarkerOptions().position(desLatLng).icon(bitmap).zIndex(13).draggable(false);
                marker = (Marker) baiduMap.addOverlay(option);
                
                
            }catch (Exception e) {
                ToastUtils.showShort(getApplicationContext(),"坐标绘制异常");
            }
        }

    }

    private void initMap() {
        mapView = (MapView) rootView.findViewById(R.id.map_my_location);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The map's own location layer is turned off; this screen shows the position only through
        // its marker.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.setTrafficEnabled(false);
        baiduMap.setBaiduHeatMapEnabled(false);
        baiduMap.getUiSettings().setCompassEnabled(false);
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(zoomLevel);
        baiduMap.animateMapStatus(zoom);
    }

    private void initTitleBar() {
        mTitleBar.setTitleText("我的位置");
        mTitleBar.setLogo(getResources().getDrawable(R.drawable.ic_back));
        // The follow button is made in code and added to the title bar; its listener is attached
        // later in bindListeners.
        btnTrack = new TextView(this);
        btnTrack.setText("追随");
        btnTrack.setTextColor(getResources().getColor(R.color.white));
        btnTrack.setPadding(10, 10, 20, 10);
        btnTrack.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mTitleBar.addRightView(btnTrack);
    }

    private void initViews() {
        tvSpeed = (TextView) rootView.findViewById(R.id.tv_speed);
        tvAltitude = (TextView) rootView.findViewById(R.id.tv_altitude);
        tvDirection = (TextView) rootView.findViewById(R.id.tv_direction);
        tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
        ivFullScreen = (ImageView) rootView.findViewById(R.id.iv_full_screen);
        ivRefresh = (ImageView) rootView.findViewById(R.id.iv_refresh);
    }
    
    public void updateInfo(){
        // Each row shows a "no data" placeholder when its field is empty. Nothing changes if
        // locationInfo has not been set yet.
        if(!ObjectUtils.isEmpty(locationInfo)){
            
            if(ObjectUtils.isEmpty(locationInfo.getSpeed())){
                tvSpeed.setText("车速：" + "暂无数据");
            }else{
                tvSpeed.setText("车速：" + locationInfo.getSpeed() + "km/h");
            }
            if(ObjectUtils.isEmpty(locationInfo.getAltitude())){
                tvAltitude.setText("海拔：" + "暂无数据");
            }else{
                tvAltitude.setText("海拔：" + locationInfo.getAltitude() + "米");
            }
            if(ObjectUtils.isEmpty(locationInfo.getDirection())){
                tvDirection.setText("方向角：" + "暂无数据");
            }else{
                tvDirection.setText("方向角：" + locationInfo.getDirection());
            }
            if(ObjectUtils.isEmpty(locationInfo.getGPSTime())){
                tvTime.setText("更新时间：" + "暂无数据");
            }else{
                tvTime.setText("更新时间：" + DateUtils.formatTimestamp(locationInfo.getGPSTime()));
            }
            // The arrow is turned only when a direction exists, so an empty direction leaves it at
            // its previous angle.
            if(!ObjectUtils.isEmpty(locationInfo.getDirection())){
                rotateArrow(locationInfo.getDirection());
            }
        }
    }

    @Override
    public void onClick(View view) {
       if(view.equals(ivFullScreen)){
           // Full screen opens only after a location has arrived, and it passes the raw latitude
           // and longitude from locationInfo as extras.
           if(!ObjectUtils.isEmpty(locationInfo)){
               Intent shImaeIntent = new Intent(this,FullViewMapActivity.class);
               shImaeIntent.putExtra("Latitude", locationInfo.getLatitude());
               shImaeIntent.putExtra("Longitude", locationInfo.getLongitude());
               startActivity(shImaeIntent);
           }
       }else if(view.equals(ivRefresh)){
           requestLocation();
       }
    }

}
