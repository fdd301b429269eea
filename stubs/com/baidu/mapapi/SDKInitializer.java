// Stand-in for Baidu Map's com.baidu.mapapi.SDKInitializer (the map engine, not rebuilt): nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
