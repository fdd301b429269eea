/*
 * Receives the map SDK's permission-state callback for FullViewMapActivity; onGetPermissionState
 * ignores every error code it is given.
 */
package com.fenberex.app.weme.ui.weme;

import com.baidu.lbsapi.MKGeneralListener;

/**
 * 百度SDK的授权状态监听
 */
class MapGeneralListener implements MKGeneralListener {
	
	final FullViewMapActivity activity;
	
	MapGeneralListener(FullViewMapActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onGetPermissionState(int errCode) {
	}
}
