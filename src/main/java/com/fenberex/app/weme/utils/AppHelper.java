/*
 * Plain holder for a width and a height in public int fields.
 */
package com.fenberex.app.weme.utils;

/**
 * 屏幕宽高（像素），由 ScreenUtils.getScreenSize 生成
 */
public class AppHelper {
	public int width;
	public int height;

	public AppHelper(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
