// Stand-in for Baidu panorama's com.baidu.lbsapi.MKGeneralListener: hears the key check of the SDK.
package com.baidu.lbsapi;

public interface MKGeneralListener {
	void onGetPermissionState(int errCode);
}
