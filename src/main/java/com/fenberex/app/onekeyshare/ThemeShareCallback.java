/*
 * Single-method callback that receives share content maps keyed by ShareSDK platform.
 */
package com.fenberex.app.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface ThemeShareCallback {
    public void doShare(HashMap<Platform, HashMap<String, Object>> shareContentMaps);
}
