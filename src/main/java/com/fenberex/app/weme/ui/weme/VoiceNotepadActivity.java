/*
 * Lists voice notes in a pull-to-refresh list, ten per page. initData requests page 1, pulling
 * down requests page 1 again, and pulling up advances pageNumber and requests the next page. Each
 * request goes through loadNotes to AccountApi.fetchVoiceNotepad. Its VoiceNotepadCallback
 * receives 0 for a first-page load and 1 for a load-more.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.VoiceNotepadInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.adapter.VoiceNotepadAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 声音留言本ac
 */
public class VoiceNotepadActivity extends BaseActivity 
		implements OnRefreshListener2<ListView>{
	PullToRefreshListView refreshList;
	ListView lv;
	/** 页码 */
	private int pageNumber = 1;
	VoiceNotepadAdapter adapter;
	/**
	 * Starts as an empty list, so it is never null. It is not changed in this class.
	 */
	List<VoiceNotepadInfo> notepads = new ArrayList<VoiceNotepadInfo>();
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		refreshList = (PullToRefreshListView) findView(R.id.voice_notepad_list);
		// BOTH mode enables pull-down and pull-up, matching the two refresh callbacks below.
		refreshList.setMode(Mode.BOTH);
		lv =refreshList.getRefreshableView();
		adapter = new VoiceNotepadAdapter(this);
		lv.setAdapter(adapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh restarts at the first page. The second argument 0 marks it as a first-page load
		// for the callback.
		pageNumber = 1;
		loadNotes(String.valueOf(pageNumber), 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before the request so the following page is fetched. The value 1 marks the
		// request as load-more.
		pageNumber ++;
		loadNotes(String.valueOf(pageNumber), 1);		
	}

	@Override
	protected View createContentView() {
		View seriousView = mInflater.inflate(R.layout.ac_my_voice_notepad, null);
		return seriousView;
	}

	@Override
	protected void bindListeners() {
		// Depends on refreshList having been found in initViews; without that, this call throws
		// NullPointerException.
		refreshList.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("");
		titleBar.setLogo(getResources().getDrawable(R.drawable.robin_left_back));
		titleBar.setTitleBarGravity(17, 17);
		loadNotes(String.valueOf(pageNumber), 0);
	}
	
	/**
	 * The String parameter shadows the pageNumber field, so callers pass the page explicitly.
	 * pageIndex only reaches the callback and is not sent to the server.
	 */
	private void loadNotes(String pageNumber,int pageIndex){
		VoiceNotepadCallback callback = new VoiceNotepadCallback(this, pageIndex); 
		String accountId = App.getInstance().getUserInfo().accountID;		
		String pageSize = "10";
		String startDate = "";
		AccountApi.fetchVoiceNotepad(this, accountId, pageNumber, pageSize, startDate, callback);
		
	}
}
