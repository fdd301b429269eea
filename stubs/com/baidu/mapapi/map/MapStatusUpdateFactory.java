// Stand-in for Baidu Map's com.baidu.mapapi.map.MapStatusUpdateFactory: makes camera moves.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	/**
	 * Each factory ignores its arguments and returns an empty update, whereas Baidu Map's updates
	 * carry the center or zoom.
	 */
	public static MapStatusUpdate newLatLng(LatLng center) {
		return new MapStatusUpdate();
	}

	public static MapStatusUpdate newLatLngZoom(LatLng center, float zoom) {
		return new MapStatusUpdate();
	}

	public static MapStatusUpdate zoomTo(float zoom) {
		return new MapStatusUpdate();
	}
}
