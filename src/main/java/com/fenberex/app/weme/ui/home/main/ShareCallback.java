/*
 * Hook that the fragment's share button calls when tapped.
 */
package com.fenberex.app.weme.ui.home.main;

public interface ShareCallback {

	public void onShare();
}
