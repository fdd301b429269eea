// Stand-in for Baidu Map's com.baidu.mapapi.map.OverlayOptions: the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
