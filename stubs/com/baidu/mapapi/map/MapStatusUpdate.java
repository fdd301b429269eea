// Stand-in for Baidu Map's com.baidu.mapapi.map.MapStatusUpdate: a camera move of the map.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

	MapStatusUpdate() {
	}
}
