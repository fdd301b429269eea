/*
 * Shows the service menus a user can attach to a key and lets the user switch the active one. The
 * constructor starts a request for the user's type '3' menus, answered by a RelationCallback in
 * mode 0. Tapping 'start using' on a row opens a confirm dialog whose positive button calls
 * enableMenu, which sends a set-only-one request with a RelationCallback in mode 1. The row whose
 * customType equals currentType is drawn as in use and opens a help notice instead.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 频道入口菜单集合适配器
 *
 */
public class RecordsMenuAdapter extends BaseAdapter {

	Context context;
	
	List<RecordsMenuInfo> menuInfos;
	
	/**
	 * Reassigned on every getView, so it refers to the row being bound only while that call runs.
	 */
	private ItemHolder holder;
	
	/**
	 * Starts at -1; a row whose customType matches it is drawn as the one in use.
	 */
	Integer currentType = -1;

	/**
	 * Fires the load request at once, so the context must be usable and App must already hold the
	 * user's info.
	 */
	public RecordsMenuAdapter(Context context) {
		this.context = context;
		loadMenus();
	}
	
	/**
	 * 
	 * 功能描述:加载服务菜单
	 */
	public void loadMenus(){
		String type = "3";
		// Mode 0 marks the load path; enableMenu uses mode 1 together with the row position.
		RelationCallback callback = new RelationCallback(this,0);
		WeMeApi.getUserkeyInfo(this.context, App.getInstance().getUserInfo().accountID, type, callback);
	}
	
	/**
	 * 
	 * 功能描述: 显示是否启用对话框
	 */
	public void showEnableDialog(final String number,final int position){
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(this.context);
		customBuilder
				.setTitle("提示")
				.setMessage("开始使用后，您的吐槽键将使用新的服务频道功能噢 ")
				.setNegativeButton("取消",
						new CancelDialogListener(this))
				.setPositiveButton("确定",
						new ConfirmDialogListener(this,number,position));

		customBuilder.create().show();
	}

	/**
	 * 
	 * 功能描述:加载菜单
	 * @param menuInfos
	 */
	public void setMenus(List<RecordsMenuInfo> menuInfos){
		// An empty list is ignored, so an empty result keeps the previous menus on screen.
		if (!ObjectUtils.isEmpty(menuInfos)) {
			this.menuInfos = menuInfos;
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * 
	 * 功能描述:切换当前使用的菜单
	 * @param customType
	 */
	public void enableMenu(String customType,int position){
		String userNumber = App.getInstance().getUserInfo().accountID;
		String type = "3";
		String customParamter = "";
		RelationCallback callback = new RelationCallback(this,1,position);
		WeMeApi.setOnlyOneUserkeyInfo(context, userNumber, customType, type, customParamter,callback);
	}
	
	@Override
	public int getCount() {
		return menuInfos == null ? 0 : menuInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list must hold more than position items; getCount keeps the ListView within that
		// range.
		RecordsMenuInfo info = menuInfos.get(position);

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_records_menu, null);

			this.holder = new ItemHolder(this);

			this.holder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			this.holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			this.holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);
			this.holder.timeView = (TextView) convertView
					.findViewById(R.id.time);

			convertView.setTag(this.holder);
		} else {
			this.holder = (ItemHolder) convertView.getTag();
		}

		if (StringUtils.isEmpty(info.getDefineName())) {
			this.holder.titleView.setText("途友");
		} else {
			this.holder.titleView.setText(info.getDefineName());
		}
		
		String newLogo = info.getDefineLogo();
		if(!ObjectUtils.isEmpty(newLogo)){
			// The URL is kept as a tag on the avatar, so the image source travels with the
			// recycled view.
			if (!newLogo.equals(this.holder.avatar.getTag(R.id.tag_string_imgurl))) {
				this.holder.avatar.setTag(R.id.tag_string_imgurl, newLogo);
			}
			// A new options object is built for each row: an empty URL shows default_img, bitmaps
			// decode as RGB_565, and images are cached in memory and on disk.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(info.getDefineLogo(), this.holder.avatar,
					new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_img).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.build());
		}else{
			// With no logo, any pending load for this recycled view is cancelled first, so an
			// earlier row's image cannot land after the default is set.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(this.holder.avatar);
			this.holder.avatar.setImageResource(R.drawable.default_img);
		}

		// An empty intro falls back to the same default text as the title.
		if (StringUtils.isEmpty(info.getBriefIntro())) {
			this.holder.subtitleView.setText("途友");
		} else {
			this.holder.subtitleView.setText(info.getBriefIntro());
		}
		
		// Both branches set the text, color, background and listener, so a recycled badge never
		// keeps its previous row's state.
		if(info.getCustomType() == currentType){
			this.holder.timeView.setText("正在使用");
			this.holder.timeView.setTextColor(Color.WHITE);
			this.holder.timeView.setBackgroundResource(R.drawable.btn_sbg_using);
			holder.timeView.setOnClickListener(new HelpClickListener(this));
		}else{
			this.holder.timeView.setText("开始使用");
			this.holder.timeView.setTextColor(Color.rgb(0xff, 0x35, 0x00));
			this.holder.timeView.setBackgroundResource(R.drawable.btn_sbg);
			//函数添加监听事件
			holder.timeView.setOnClickListener(new UseItemClickListener(this,info, position));
		}
		
		return convertView;
	}
}
