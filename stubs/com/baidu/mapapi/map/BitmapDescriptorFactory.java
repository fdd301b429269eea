// Stand-in for Baidu Map's com.baidu.mapapi.map.BitmapDescriptorFactory: makes marker images.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
