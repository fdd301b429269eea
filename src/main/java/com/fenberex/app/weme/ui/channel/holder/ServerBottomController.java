/*
 * Builds a bottom menu bar from a list of ServerMenuInfo entries and handles taps on it.
 * setParentMenu inflates one item per entry into menuLl and tags each item with its index in the
 * list, and onClick uses that tag to look the entry up again. An entry with no sub-menu and a URL
 * opens WebActivity; otherwise taps toggle a ServerChannelBottomMenu popup of its sub-buttons. The
 * position field remembers which entry's popup was opened last, with -1 meaning none.
 */
package com.fenberex.app.weme.ui.channel.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChildMenuInfo;
import com.fenberex.app.weme.domain.channel.ServerMenuInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.fenberex.app.weme.ui.channel.weight.ServerChannelBottomMenu;
import com.fenberex.app.weme.ui.rank.WebActivity;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

public class ServerBottomController implements View.OnClickListener {
	private Context context;
	private View view;
	private LinearLayout menuLl;
	private List<ServerMenuInfo> mServerMenuList;
	private int position;
	private ServerChannelBottomMenu serverChannelBottomMenu;

	public ServerBottomController(Context context, View view) {
		// Builds the bar with no items; a later setParentMenu(list) call fills it.
		this(context, view, null);
	}

	public ServerBottomController(Context context, View view, List<ServerMenuInfo> mServerMenuList) {
		this.context = context;
		this.view = view;
		this.mServerMenuList = mServerMenuList;
		position = -1;
		initView();
		initListener();
		initLayout();
	}

	private void initLayout() {
		setParentMenu();
	}

	private void setParentMenu() {
		if (!DCGeneralUtil.isNull(mServerMenuList)) {
			// Old items are removed first, so repeated calls rebuild the bar instead of appending
			// to it; when isNull reports the list, nothing is rebuilt and earlier items stay.
			menuLl.removeAllViews();
			int pos = 0;
			for (ServerMenuInfo serverMenuInfo : mServerMenuList) {
				LinearLayout parentMenuLl = (LinearLayout) ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.channel_act_server_menu_item, null);
				LinearLayout.LayoutParams lp = null;
				// A single item is fixed at 136dp and centred; with several, each gets weight 1
				// and so an equal share, such as a third of the width each with three entries.
				if (mServerMenuList.size() == 1) {
					// 只有一个菜单时固定宽度并居中
					lp = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							136.0F,
							context.getResources().getDisplayMetrics()),
							LinearLayout.LayoutParams.MATCH_PARENT);
					lp.gravity = Gravity.CENTER;
				} else {
					lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT, 1);
				}
				parentMenuLl.setLayoutParams(lp);
				TextView MenuName = (TextView) parentMenuLl
						.findViewById(R.id.channel_com_server_menu_name);
				// The tag is the entry's index in mServerMenuList, so the list and the views must
				// be replaced together, as setParentMenu(list) does.
				parentMenuLl.setTag(pos++);
				MenuName.setText(serverMenuInfo.getName());
				List<ChildMenuInfo> sub_button = serverMenuInfo.getSub_button();
				if (!DCGeneralUtil.isNull(sub_button)) {
					// The right-hand arrow marks entries that open a sub-menu instead of a page.
					MenuName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.ic_arrow_up_black, 0);
				} else {
					MenuName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
				parentMenuLl.setOnClickListener(this);
				LinearLayout.LayoutParams menuLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				menuLp.gravity = Gravity.CENTER;
				menuLl.setLayoutParams(menuLp);
				menuLl.addView(parentMenuLl);
			}
		}
	}

	private void initListener() {

	}

	private void initView() {
		menuLl = (LinearLayout) view.findViewById(R.id.channel_com_server_menu);
	}

	public void setParentMenu(List<ServerMenuInfo> mServerMenuList) {
		this.mServerMenuList = mServerMenuList;
		setParentMenu();
	}

	@Override
	public void onClick(View v) {
		int pos = (Integer) v.getTag();
		ServerMenuInfo serverMenuInfo = mServerMenuList.get(pos);
		if (!DCGeneralUtil.isNull(serverMenuInfo)) {
			if (DCGeneralUtil.isNull(serverMenuInfo.getSub_button())
					&& !DCStrUtil.isEmpty(serverMenuInfo.getUrl())) {
				position = pos;
				Bundle bundle = new Bundle();
				bundle.putInt(ConstantValue.Com.SKIP_WBE, 2);
				bundle.putString("url", serverMenuInfo.getUrl());
				bundle.putString("title", serverMenuInfo.getName());
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
			} else if (position != pos) {
				position = pos;
				show(v, serverMenuInfo);
			} else {
				if (!DCGeneralUtil.isNull(serverChannelBottomMenu)) {
					serverChannelBottomMenu.dismiss();
					position = -1;
				}
			}

		}
	}

	private void show(View v, ServerMenuInfo serverMenuInfo) {
		serverChannelBottomMenu = new ServerChannelBottomMenu(
				context,
				serverMenuInfo.getSub_button(),
				v.getWidth() + 10, 0);
		serverChannelBottomMenu.showAtLocation(v);
	}
}
