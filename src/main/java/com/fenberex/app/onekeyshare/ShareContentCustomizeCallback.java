/*
 * Single-method callback that is given a ShareSDK platform together with the parameters to be
 * shared to it.
 */
package com.fenberex.app.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	public void onShare(Platform platform, Platform.ShareParams paramsToShare);

}
