// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (sign-in and sharing services, not rebuilt):
// there is no account to sign in with or share from, so each action reports onError on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
	private static final int ACTION_USER_INFOR = 8;
	private static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void removeAccount() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disableSSO) {
	}

	public void showUser(String account) {
		fail(ACTION_USER_INFOR);
	}

	public void share(ShareParams params) {
		fail(ACTION_SHARE);
	}

	private void fail(final int action) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onError(Platform.this, action, new UnsupportedOperationException(name + " is not available"));
			}
		});
	}

	/** What is shared to a platform; nothing is sent, so the content is dropped. */
	public static class ShareParams {

		public void setTitle(String title) {
		}

		public void setTitleUrl(String titleUrl) {
		}

		public void setText(String text) {
		}

		public void setImagePath(String imagePath) {
		}

		public void setImageUrl(String imageUrl) {
		}

		public void setUrl(String url) {
		}
	}
}
