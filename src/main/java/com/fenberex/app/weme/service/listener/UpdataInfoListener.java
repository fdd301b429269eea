/*
 * Declares one callback, updataLoginInfo, which UpdataInfoIBinder implements here.
 */
package com.fenberex.app.weme.service.listener;

public interface UpdataInfoListener {

	
	public void updataLoginInfo();
}
