/*
 * Home page with a banner gallery above an app list. createView inflates the layout and attaches
 * one adapter to each view. loadData first fills both from the AppInfoDao cache, type 1 for
 * banners and type 2 for apps, then starts a network refresh. The AppListCallback for that refresh
 * overwrites the package-visible fields and adapters. showApps builds the dot indicator and the
 * gallery's selection and click listeners from a banner list, and bindListeners wires taps on the
 * app list.
 */
package com.fenberex.app.weme.ui.home.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.more.AppInfoDao;
import com.fenberex.app.weme.more.MoreApi;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.more.adapter.AppInfoAdapter;
import com.fenberex.app.weme.ui.more.weight.MyGallery;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAppsFragment extends BaseFragment {
	private RelativeLayout header;
	/** 管理图片的Gallery **/
	private MyGallery gallery = null;
	/**
	 * Position of the dot currently drawn as focused; BannerSelectedListener resets that dot and
	 * writes the new position back here.
	 */
	int selectedIndex = 0;
	/** 底部显示图片数量的View **/
	private LinearLayout dotsContainer = null;
	/** 应用列表 **/
	private ListView listView;
	List<AppInfo> banners;
	List<AppInfo> apps;
	LinearLayout banner;
	RelativeLayout emptyView;
	AppInfoAdapter galleryAdapter;
	AppInfoAdapter listAdapter;
	ArrayList<ImageView> dots;
	TextView titleView;
	AppInfoDao dbHelper;

	/**
	 * Needs header to be set first, which createView does just before calling this.
	 */
	private void resetTitle() {
		TextView titleView = (TextView) ViewUtils.findView(header,
				R.id.txt_title);
		titleView.setText("");
	}

	/**
	 * Builds one normal-state dot per entry, with the entry's index as the view id. It reads the
	 * banners field set by AppListCallback rather than the list handed to showApps.
	 */
	private void addDots() {
		dots = new ArrayList<ImageView>();
		if (!ObjectUtils.isEmpty(banners)) {
			for (int i = 0; i < banners.size(); i++) {
				ImageView dot = new ImageView(context);
				dot.setId(i);
				dot.setScaleType(ImageView.ScaleType.FIT_XY);
				// Sizes are raw pixels, 25 wide and 20 high, not density-scaled units.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 20);
				dot.setLayoutParams(params);
				dot.setPadding(10, 5, 5, 5);
				dot.setImageResource(R.drawable.bg_banner_dot_normal);
				dots.add(dot);
				dotsContainer.addView(dot);
			}
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.home_app_main, null);
		header = (RelativeLayout) rootView.findViewById(R.id.rltyt_titlebar);
		resetTitle();
		titleView = (TextView) ViewUtils.findView(rootView, R.id.banner_title);
		dotsContainer = (LinearLayout) ViewUtils.findView(rootView,
				R.id.ad_dots_container);
		gallery = (MyGallery) ViewUtils.findView(rootView, R.id.gallery_banner);
		listView = (ListView) ViewUtils.findView(rootView, R.id.list_app);
		banner = (LinearLayout) ViewUtils.findView(rootView, R.id.banner);
		emptyView = (RelativeLayout) ViewUtils.findView(rootView, R.id.empty_view);
		// The adapter type values match the cache type codes: 1 for banners in the gallery, 2 for
		// the app list.
		galleryAdapter = new AppInfoAdapter(context, 1);
		gallery.setAdapter(galleryAdapter);
		gallery.setFocusable(true);
		listAdapter = new AppInfoAdapter(context, 2);
		listView.setAdapter(listAdapter);
		return rootView;
	}

	/**
	 * The request goes out only when a network is available, carrying the current longitude and
	 * latitude; the response fills apps and banners asynchronously.
	 */
	public void loadApps() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			AppListCallback callback = new AppListCallback(this);
			MoreApi.loadAppList(context, "", WemeUtils.getLongitude(),
					WemeUtils.getLatitude(), callback);
		} else {
			ToastUtils.showShort(context, "主人，手机网络不太顺畅哦");
		}
	}

	/**
	 * Title i is the remark of banner i, so a gallery position indexes both the titles and the
	 * dots.
	 */
	public void showApps(List<AppInfo> banners) {
		if (!ObjectUtils.isEmpty(banners)) {
			// 顶部文字
			final String[] titles = new String[banners.size()];
			for (int i = 0; i < banners.size(); i++) {
				titles[i] = banners.get(i).remark;
			}
			addDots();
			gallery.setOnItemSelectedListener(new BannerSelectedListener(
					this, titles));
			gallery.setOnItemClickListener(new BannerItemClickListener(this, banners));
		}
	}
	
	@Override
	public void loadData() {
		// Cached lists are shown first so the page has content while the request runs; loadApps at
		// the end replaces them if the response succeeds.
		dbHelper = new AppInfoDao(context);
		List<AppInfo> db_banners = dbHelper.getAppInfos(1);
		List<AppInfo> db_apps = dbHelper.getAppInfos(2);
		if (!ObjectUtils.isEmpty(db_banners)) {
			galleryAdapter.setData(db_banners);
			showApps(db_banners);
		}
		if (!ObjectUtils.isEmpty(db_apps)) {
			listAdapter.setData(db_apps);
		}
		loadApps();
	}
	
	@Override
	public void destroy() {
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new AppItemClickListener(this));
	}

}
