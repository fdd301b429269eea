/*
 * A Binder that also implements UpdataInfoListener; its updataLoginInfo just prints a fixed
 * message to standard output.
 */
package com.fenberex.app.weme.service.Bind;

import android.os.Binder;

import com.fenberex.app.weme.service.listener.UpdataInfoListener;

/**
 * 更新用户信息
 */
public class UpdataInfoIBinder extends Binder implements UpdataInfoListener{

	@Override
	public void updataLoginInfo() {
		System.out.println("updateLoginInfo");
	}
	
	

}
