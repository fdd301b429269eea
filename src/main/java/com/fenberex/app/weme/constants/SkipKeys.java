package com.fenberex.app.weme.constants;

/**
 * 页面跳转的标识
 */
public class SkipKeys {

    /**
     * 跳转到网页
     */
    public static String skipWeb = "SKIP_WEB";


    /**
     * 跳转到某一个具体的界面
     */
    public static String skipLoc = "SKIP_LOC";

    /**
     * 按链接跳转
     */
    public static String skipUrl = "SKIP_URL";
}
