/*
 * Shows a server-supplied list of app entries plus one ad image, and turns taps on them into
 * either a share action or a MoreWebActivity page. setData requests the data only when a network
 * is available, sending the user's account id and current longitude and latitude.
 * MoreFragmentListener then parses the reply into list and info, loads the first ad's picture into
 * adImg, and refreshes the adapter. The click handlers read list and info, which stay null until a
 * successful reply.
 */
package com.fenberex.app.weme.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.fenberex.app.weme.domain.more.AppListInfo;
import com.fenberex.app.weme.more.MoreApi;
import com.fenberex.app.weme.net.more.MoreRequestMethod;
import com.fenberex.app.weme.ui.base.DCBaseFragment;
import com.fenberex.app.weme.ui.more.AppAdapter;
import com.fenberex.app.weme.ui.more.MoreWebActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ScreenShot;
import com.fenberex.app.weme.utils.ShareUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCAppUtil;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 更多 - Fragment
 */
public class MoreFragment extends DCBaseFragment {

	/**
	 * Parsed app entries backing the adapter; positions in the ListView index straight into it.
	 */
	private List<AppInfo> list;
	private ListView listView;
	private AppAdapter adapter;
	private ImageView adImg;
	/**
	 * Parsed detail of the reply; only its first ad entry is used, for the image and for taps on
	 * it.
	 */
	private AppListInfo info;
	private UserInfo mUser;
	
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.home_frg_more, null);
		return view;
	}

	@Override
	public void initListener() {
		adImg=(ImageView) view.findViewById(R.id.home_more_imageview);
		listView = (ListView) view.findViewById(R.id.home_frg_more_listview);
		// The adapter is created here and refreshed later in onSuccess, so the response handler
		// relies on this having run first.
		adapter  = new AppAdapter(mActivity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
                // Guards against taps before a reply has arrived and against a null entry at the
                // tapped position.
                if(!DCGeneralUtil.isNull(list)&&!DCGeneralUtil.isNull(list.get(position))){
                	// Remark "3" chooses sharing: a screenshot is taken, then shared with the path
                	// "sdcard/xx.png", the entry's url and remark.
                	if(("3").equals(list.get(position).remark)){
                    	ScreenShot.shoot(mActivity);
            			ShareUtil.getShareManager().showShare(mActivity, view, "sdcard/xx.png",list.get(position).url,list.get(position).remark);
                    }else{
                		// Any other remark opens MoreWebActivity with the entry's url, markType
                		// and remark.
                		Bundle bundle=new Bundle();
    					bundle.putString("url", list.get(position).url);
    					bundle.putString("markType", list.get(position).markType);
    					bundle.putString("remark",list.get(position).remark);
        				DCGeneralUtil.forwardTargetActivity(mActivity, MoreWebActivity.class,bundle);
                    }
    			}
			}
		});
		adImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The ad follows the same remark "3" split as list items, but its web page gets
				// only the url.
				if(!DCGeneralUtil.isNull(info)&&!DCGeneralUtil.isNull(info.ad)){
					if(("3").equals(info.ad.get(0).remark)){
						ScreenShot.shoot(mActivity);
						ShareUtil.getShareManager().showShare(mActivity,view, "sdcard/xx.png",info.ad.get(0).url,info.ad.get(0).remark);
					}else{
				    	Bundle imgBundle=new Bundle();
						imgBundle.putString("url",info.ad.get(0).url);
						DCGeneralUtil.forwardTargetActivity(mActivity, MoreWebActivity.class, imgBundle);
					}
				}
			}
		});
	}

	@Override
	public void setData() {
		// Without a network no request is sent and the list keeps whatever it showed before.
		if(DCAppUtil.isNetworkAvailable(mActivity)){
			MoreFragmentListener listener=new MoreFragmentListener();
			MoreRequestMethod.getOtherApp(mActivity, App.getInstance().getUserInfo().accountID,WemeUtils.getLongitude(),WemeUtils.getLatitude(), listener);
		}
	   }

	@Override
	public void doing() {
		
	    }
	
	/**
	 * 監聽器
	 */
	private class MoreFragmentListener extends DCStringHttpResponseListener{
		  @Override
			public void onStart() {
				super.onStart();
			}
		  @Override
		  public void onSuccess(int statusCode, String content) {
			  super.onSuccess(statusCode, content);
			  int errorCode = ErrorCodeUtil.getIntErrorCode(content);
				// Any nonzero error code leaves list, info and the screen unchanged.
				if (errorCode == 0) {
				  list=MoreApi.parseAppList(content);
				  info=MoreRequestMethod.getDetail(content);
				  // Checks for an empty ad list and a null first entry before loading its picUrl,
				  // scaled exactly and cached in memory and on disk.
				  if(info!=null&&info.ad!=null&&!info.ad.isEmpty()&&info.ad.get(0)!=null){
				  ImageLoader.getInstance().displayImage(info.ad.get(0).picUrl, adImg, new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build(),null);
				  }
				  adapter.onRefersh(list);
				}
		  }
		  @Override
		  public void onFailure(int statusCode, String content, Throwable error) { 
			   super.onFailure(statusCode, content, error);
			   // getActivity() is null once the fragment is detached, so the error toast is
			   // skipped then.
			   if(getActivity()!=null){
			   ToastUtil.showToast(getActivity().getApplicationContext(), ErrorCodeUtil.getError(11, null));
			   }
		  }
		  @Override
			public void onFinish() {
				super.onFinish();
			}
	}
}
