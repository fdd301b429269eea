/*
 * Shows a street-level panorama for a coordinate passed in the intent. onCreate sets up a
 * BMapManager with a MapGeneralListener before the base activity's creation runs. initViews parses
 * the "Latitude" and "Longitude" string extras, converts them from GPS to Baidu coordinates, and
 * centres the PanoramaView on the result. The panorama view follows the activity's pause and
 * resume, and it is destroyed along with the map manager.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;

public class FullViewMapActivity extends BaseActivity {
	private PanoramaView panoramaView;
	private BMapManager mapManager;
	private  static LatLng panoramaPoint;
	private double latitude,longitude;
	private MapGeneralListener mapListener;

	private void initMapManager() {
		mapManager = new BMapManager(getApplicationContext());
		if (mapListener == null) {
			mapListener = new MapGeneralListener(this);
		}
		mapManager.init( mapListener);
	}
	/**
	 * Takes longitude first but builds the LatLng latitude first. The converter treats the input
	 * as GPS coordinates and returns the point in Baidu's coordinate system.
	 */
	public LatLng convertGpsToBaidu(double longitude, double latitude){
		LatLng sourceLatLng = new LatLng(latitude, longitude);
		CoordinateConverter converter  = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);

		return converter.convert();
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		// Each extra must be a string that Double.parseDouble accepts; otherwise a
		// NumberFormatException is thrown here.
		latitude=Double.parseDouble(getIntent().getExtras().getString("Latitude"));
		longitude = Double.parseDouble(getIntent().getExtras().getString("Longitude"));
		panoramaPoint = convertGpsToBaidu(longitude, latitude);
        panoramaView = (PanoramaView)findView(R.id.panorama);
		// setPanorama takes longitude before latitude, the reverse of the LatLng constructor.
		panoramaView.setPanorama(panoramaPoint.longitude,panoramaPoint.latitude);
		panoramaView.setPanoramaPitch(0);
		panoramaView.setPanoramaHeading(0);
		panoramaView.setPanoramaLevel(5);
		panoramaView.setShowTopoLink(true);
		panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.layout_fullview_map,null);
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.setting));
		titleBar.setTitleText("全景显示");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}
	@Override
	protected void onCreate(Bundle arg0) {
		// Runs before super.onCreate so the manager is already initialised when the base class's
		// creation steps run.
		initMapManager();
		super.onCreate(arg0);
	}

	@Override
	protected void onDestroy() {
		panoramaView.destroy();
		mapManager.destroy();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		panoramaView.onPause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		panoramaView.onResume();
		super.onResume();
	}
}
