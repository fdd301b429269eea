// Stand-in for Baidu Map's com.baidu.mapapi.map.UiSettings: the map's gesture and compass switches.
package com.baidu.mapapi.map;

public class UiSettings {

	UiSettings() {
	}

	public void setCompassEnabled(boolean enabled) {
	}
}
