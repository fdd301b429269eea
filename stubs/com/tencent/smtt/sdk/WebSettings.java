// Stand-in for Tencent TBS's com.tencent.smtt.sdk.WebSettings: each setting is handed on to the
// android.webkit.WebSettings of the stand-in WebView.
package com.tencent.smtt.sdk;

public class WebSettings {
	private final android.webkit.WebSettings settings;

	public enum LayoutAlgorithm {
		/**
		 * This stub has only NARROW_COLUMNS; the TBS enum, like android.webkit's, also has NORMAL
		 * and SINGLE_COLUMN.
		 */
		NARROW_COLUMNS
	}

	public enum PluginState {
		/**
		 * Only ON_DEMAND exists here; the TBS enum also has ON and OFF.
		 */
		ON_DEMAND
	}

	public enum RenderPriority {
		/**
		 * Only HIGH exists here; the TBS enum also has NORMAL and LOW.
		 */
		HIGH
	}

	WebSettings(android.webkit.WebSettings settings) {
		this.settings = settings;
	}

	public void setJavaScriptEnabled(boolean flag) {
		settings.setJavaScriptEnabled(flag);
	}

	public void setAllowFileAccess(boolean allow) {
		settings.setAllowFileAccess(allow);
	}

	public void setLayoutAlgorithm(LayoutAlgorithm l) {
		settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
	}

	public void setSupportZoom(boolean support) {
		settings.setSupportZoom(support);
	}

	public void setBuiltInZoomControls(boolean enabled) {
		settings.setBuiltInZoomControls(enabled);
	}

	public void setUseWideViewPort(boolean use) {
		settings.setUseWideViewPort(use);
	}

	public void setSupportMultipleWindows(boolean support) {
		settings.setSupportMultipleWindows(support);
	}

	public void setLoadWithOverviewMode(boolean overview) {
		settings.setLoadWithOverviewMode(overview);
	}

	@SuppressWarnings("deprecation")
	public void setAppCacheEnabled(boolean flag) {
		settings.setAppCacheEnabled(flag);
	}

	public void setDatabaseEnabled(boolean flag) {
		settings.setDatabaseEnabled(flag);
	}

	public void setDomStorageEnabled(boolean flag) {
		settings.setDomStorageEnabled(flag);
	}

	public void setGeolocationEnabled(boolean flag) {
		settings.setGeolocationEnabled(flag);
	}

	@SuppressWarnings("deprecation")
	public void setAppCacheMaxSize(long appCacheMaxSize) {
		settings.setAppCacheMaxSize(appCacheMaxSize);
	}

	@SuppressWarnings("deprecation")
	public void setAppCachePath(String appCachePath) {
		settings.setAppCachePath(appCachePath);
	}

	@SuppressWarnings("deprecation")
	public void setDatabasePath(String databasePath) {
		settings.setDatabasePath(databasePath);
	}

	@SuppressWarnings("deprecation")
	public void setGeolocationDatabasePath(String databasePath) {
		settings.setGeolocationDatabasePath(databasePath);
	}

	@SuppressWarnings("deprecation")
	public void setPluginState(PluginState state) {
		settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
	}

	@SuppressWarnings("deprecation")
	public void setRenderPriority(RenderPriority priority) {
		settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
	}
}
