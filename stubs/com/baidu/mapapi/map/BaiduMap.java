// Stand-in for Baidu Map's com.baidu.mapapi.map.BaiduMap (a map renderer, not rebuilt): settings and
// camera moves are dropped; an added overlay is handed back but never drawn or clicked.
package com.baidu.mapapi.map;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	private final UiSettings uiSettings = new UiSettings();

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	BaiduMap() {
	}

	public void setMapType(int type) {
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setTrafficEnabled(boolean enabled) {
	}

	public void setBaiduHeatMapEnabled(boolean enabled) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateMapStatus(MapStatusUpdate update) {
	}

	public void clear() {
	}

	public Overlay addOverlay(OverlayOptions options) {
		return options instanceof MarkerOptions ? new Marker() : new Overlay();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}
}
