/*
 * Thin wrapper over ServerChannelBottomMenu that builds from child menu entries and a size, shows
 * the popup anchored at a given view and dismisses it.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.view.View;

import com.fenberex.app.weme.domain.channel.ChildMenuInfo;

import java.util.List;

/**
 * 服务频道底部菜单的二级菜单（即 ServerChannelBottomMenu）
 */
public class SubMenuPopup extends ServerChannelBottomMenu {

	public SubMenuPopup(Context context, List<ChildMenuInfo> childMenus, int width, int height) {
		super(context, childMenus, width, height);
	}

	public void showMenu(View view) {
		showAtLocation(view);
	}

	public void hideMenu() {
		dismiss();
	}
}
