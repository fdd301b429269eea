/*
 * Draws a travel's track points on a Baidu map inside TravelTrackDetailActivity. The parsed points
 * are stored on activity.details, sorted by the activity, and capped at the first 10000. Each
 * point is converted from GPS to Baidu coordinates, and the points are joined by one polyline with
 * start and end markers. Each successful non-empty reply replaces any map already in mapLayout.
 * The detach listener destroys each MapView once it leaves the window.
 */
package com.fenberex.app.weme.ui.weme;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**旅程详情回调
 */
class TravelTrackMapCallback extends HttpCallback {
    final TravelTrackDetailActivity activity;

    TravelTrackMapCallback(TravelTrackDetailActivity activity){
        this.activity =activity;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        int errorCode = ErrorCodeUtils.parseErrorCode(content);
        if (0 == errorCode) {
            activity.details = ResponseParser
                    .parseTravelTrackList(content);
            // An empty result leaves the map already on screen untouched.
            if(!ObjectUtils.isEmpty(activity.details)) {
                //地图可视化
                LinearLayout mapLayout = (LinearLayout) activity.findView(R.id.mapLayout);
                // Clearing the container detaches a map built by an earlier reply, which triggers
                // its onDestroy through the listener below.
                mapLayout.removeAllViews();
                //增加MapView控件
                MapView mMapView = new MapView(activity);
                // MapView holds native resources. Tying onDestroy to detachment releases them
                // whenever the view is removed from the layout.
                mMapView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        ((MapView) v).onDestroy();
                    }
                });
                // -1 is MATCH_PARENT for both width and height, so the map fills the container.
                mapLayout.addView(mMapView, -1, -1);

                //获取地图对象
                BaiduMap mBaiduMap = mMapView.getMap();

                //给数据排序
                activity.sortDetails();

                int size = activity.details.size();
                // Caps the points used at 10000. For 12000 points, only indices 0 to 9999 are
                // read, and the end marker goes on index 9999.
                if (size > 10000) {
                    size = 10000;
                }

                //用于创建一个坐标转换的类
                CoordinateConverter converter = new CoordinateConverter();
                LatLng guangzhou =null;
                List<LatLng> arrPts = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    //分别取起点的纬度和经度
                    double dLat = Double.valueOf(activity.details.get(i).getStartLatitude()) / 10000000;
                    double dLon = Double.valueOf(activity.details.get(i).getStartLongitude()) / 10000000;

                    guangzhou = new LatLng(dLat,dLon);
                    //把GPS坐标转换为百度坐标
                    converter.coord(guangzhou);
                    converter.from(CoordinateConverter.CoordType.GPS);
                    guangzhou =  converter.convert();
                    arrPts.add(guangzhou);

                    // Index 0 gets the start marker, and the map pans to it.
                    if(i==0){
                        //创建一个标志图标，表示起点
                        BitmapDescriptor startPoint = BitmapDescriptorFactory.fromResource(R.drawable.ic_track_start_point);
                        //地图移动到起点
                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(guangzhou);
                        mBaiduMap.animateMapStatus(status);
                        // 添加起始点图标
                        mBaiduMap.addOverlay(new MarkerOptions().position(guangzhou).title("起点").icon(startPoint));
                    }
                    // The last index used gets the end marker and a zoom-11 animation. A single
                    // point gets both markers at the same spot and no line, because the polyline
                    // needs at least two points.
                    if((size - 1)==i){
                        //创建一个标志图标，表示终点
                        BitmapDescriptor endPoint = BitmapDescriptorFactory.fromResource(R.drawable.ic_track_end_point);
                        //地图缩放到指定点
                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(guangzhou,11.0f);
                        mBaiduMap.animateMapStatus(status);
                        // 添加终点图标
                        mBaiduMap.addOverlay(new MarkerOptions().position(guangzhou).title("终点").icon(endPoint));
                    }
                }



                //描绘轨迹
                if(arrPts.size() >= 2 && arrPts.size() <= 10000){
                    // 添加路线（轨迹）
                    mBaiduMap.addOverlay(new PolylineOptions().width(13).color(Color.rgb(154, 183, 244)).points(arrPts));
                }
            }
        } else {
            // Server errors show the message for their code and leave the previous map in place.
            ToastUtils.showShort(activity.getApplicationContext(),
                    ErrorCodeUtils.getErrorMessage(errorCode, content));
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        super.onFailure(statusCode, content, error);
        ToastUtils.showShort(activity.getApplicationContext(),
                ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
