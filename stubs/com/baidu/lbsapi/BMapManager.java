// Stand-in for Baidu panorama's com.baidu.lbsapi.BMapManager (the panorama engine, not rebuilt):
// nothing to start, so no key check is reported.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		return true;
	}

	public void destroy() {
	}
}
