// Stand-in for Baidu Map's com.baidu.mapapi.utils.CoordinateConverter (the map engine's datum shift,
// not rebuilt): convert() gives back the point that was set, unshifted.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
	private LatLng point;

	public enum CoordType {
		GPS
	}

	public CoordinateConverter from(CoordType type) {
		return this;
	}

	public CoordinateConverter coord(LatLng point) {
		this.point = point;
		return this;
	}

	public LatLng convert() {
		return point;
	}
}
