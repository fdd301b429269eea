/*
 * Builds a row of menu buttons inside the container found in the given root view, one inflated
 * item per ServerMenuInfo, and handles taps on them. Each item stores its list position as its
 * tag, and the click handler uses that tag to look the entry up in the same buttons list, so the
 * list must only be replaced through updateButtons. A tap on an entry with no sub-buttons but a
 * URL opens a web page. Any other tap opens or closes a sub-menu popup, and selectedIndex records
 * which entry is open.
 */
package com.fenberex.app.weme.ui.channel.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.domain.channel.ServerMenuInfo;
import com.fenberex.app.weme.ui.channel.weight.SubMenuPopup;
import com.fenberex.app.weme.ui.rank.WebActivity;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

/**
 * 频道菜单按钮的显示与点击处理
 */
public class ChannelMenuBuilder implements View.OnClickListener {
	private Context context;
	/** 根视图 */
	private View rootView;
	/** 菜单按钮数据 */
	private List<ServerMenuInfo> buttons;
	
	
	private LinearLayout menuContainer;
	
	/**
	 * Popup from the most recent showSubMenu call; stays null until a sub-menu is first opened.
	 */
	private SubMenuPopup subMenuPopup;
	/** 当前选中的那一项index */
	private int selectedIndex;

	public ChannelMenuBuilder(Context context, View rootView) {
		this(context, rootView, null);
	}
	
	public ChannelMenuBuilder(Context context, View rootView,
			List<ServerMenuInfo> buttons) {
		super();
		this.context = context;
		this.rootView = rootView;
		this.buttons = buttons;
		selectedIndex = -1;
		// findViews must run before populate, because renderButtons adds its items to
		// menuContainer.
		findViews();
		initListeners();
		populate();
	}

	/**
	 * 填充数据
	 */
	private void populate() {
		renderButtons();
	}
	
	/**
	 * 显示子菜单
	 * 
	 * @param parent
	 * @param curMenu
	 */
	private void showSubMenu(View parent, ServerMenuInfo curMenu) {
		// The sub-button list, the anchor's width plus 10 and 0 are passed to SubMenuPopup, so an
		// item 200 px wide gives 210.
		subMenuPopup = new SubMenuPopup(context, curMenu.getSub_button(),
				parent.getWidth() + 10, 0);
		subMenuPopup.showMenu(parent);
	}

	/**
	 * Rebuilds the menu row from buttons. A null or empty list adds no views; updateButtons
	 * clears the old ones first.
	 */
	private void renderButtons() {
		if (!ObjectUtils.isEmpty(buttons)) {
			int index = 0;
			menuContainer.removeAllViews();
			for (ServerMenuInfo entry : buttons) {
				LinearLayout item = (LinearLayout) ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.view_menu_item, null);
				LayoutParams cLp = null;
				// A lone button gets a fixed 136 dp width, centred in the row. With two or more
				// buttons, each gets weight 1, so the row is split equally.
				if (buttons.size() == 1) {
					cLp = new LayoutParams((int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 136,
							context.getResources().getDisplayMetrics()),
							LayoutParams.MATCH_PARENT);
					cLp.gravity = Gravity.CENTER;
				} else {
					cLp = new LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT, 1f);
				}
				item.setLayoutParams(cLp);
				TextView menuName = (TextView) item.findViewById(R.id.menu_name);
				// The tag is the entry's position in buttons; onClick reads it back to find the
				// tapped entry.
				item.setTag(index++);
				menuName.setText(entry.getName());
				// Only entries that have sub-buttons show the right-hand indicator drawable.
				if(!ObjectUtils.isEmpty(entry.getSub_button())) {
					menuName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.btn_selector, 0);
				} else {
					menuName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
				item.setOnClickListener(this);
				LayoutParams pLp = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				pLp.gravity = Gravity.CENTER;
				menuContainer.setLayoutParams(pLp);
				menuContainer.addView(item);
			}
		}
	}

	/**
	 * 绑定监听
	 */
	private void initListeners() {
	}

	/**
	 * 获取控件
	 */
	private void findViews() {
		menuContainer = (LinearLayout) rootView.findViewById(R.id.menu_container);
	}

	/**
	 * 更新/初始化原菜单数据
	 *
	 * @param buttons
	 */
	public void updateButtons(List<ServerMenuInfo> buttons) {
		this.buttons = buttons;
		// With a null or empty list, the row ends up empty, because renderButtons then adds
		// nothing.
		menuContainer.removeAllViews();
		renderButtons();
	}

	@Override
	public void onClick(View v) {
		int index = (Integer)v.getTag();
		ServerMenuInfo curMenu = buttons.get(index);
		if (!ObjectUtils.isEmpty(curMenu)) {
			// A leaf entry with a URL opens WebActivity with skipWeb set to 2, the url, and the
			// entry name as title. Its index is still stored as selected.
			if(ObjectUtils.isEmpty(curMenu.getSub_button()) && !StringUtils.isEmpty(curMenu.getUrl())) {
				selectedIndex = index;
				Bundle bundle = new Bundle();
				bundle.putInt(SkipKeys.skipWeb, 2);
				bundle.putString("url", curMenu.getUrl());
				bundle.putString("title", curMenu.getName());
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
				return;
			}
			// 再次点击同一项时隐藏子菜单
			if (selectedIndex != index) {
				selectedIndex = index;
				showSubMenu(v, curMenu);
			} else {
				if (!ObjectUtils.isEmpty(subMenuPopup)) {
					subMenuPopup.hideMenu();
					selectedIndex = -1;
				}
			}
		}
	}
}
