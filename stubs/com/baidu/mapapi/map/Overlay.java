// Stand-in for Baidu Map's com.baidu.mapapi.map.Overlay: something added to the map.
package com.baidu.mapapi.map;

public class Overlay {

	Overlay() {
	}
}
