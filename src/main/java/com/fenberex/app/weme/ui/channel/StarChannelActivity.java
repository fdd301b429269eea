/*
 * Shows a paged list of anchor channels beneath seven category buttons, a More button and a search
 * box. initData fills the buttons and the list from rows stored for the current account, then
 * requests page one from the server. A category click goes through loadAnchors and a typed search
 * through search; both clear the list and reset pageIndex to 1 before fetching. Pulling up at the
 * end of the list raises pageIndex and repeats the current query, with the searching flag choosing
 * the argument slot that carries keyword. showAnchors replaces the rows on page 1 and appends them
 * on later pages.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.AnchorListDao;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.AnchorListAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class StarChannelActivity
		extends BaseActivity
		implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private EditText	keywordInput;			//搜索关键词输入框
	PullToRefreshListView anchorListView;	//频道列表列表

	private Button categoryButton1;			//分类1按钮
	private Button categoryButton2;			//分类2按钮
	private Button categoryButton3;			//分类3按钮
	private Button categoryButton4;			//分类4按钮
	private Button categoryButton5;			//分类5按钮
	private Button categoryButton6;			//分类6按钮
	private Button categoryButton7;			//分类7按钮
	private Button moreButton;				//更多按钮

	ChannelCateDao cateStore;				//频道分类名称缓存操作
	List<ChannelCateInfo> cateList;			//频道频道分类名称列表
	/**
	 * Set only by showCategories. onClick reads entries 0 to 6 from it as category numbers, so it
	 * stays null until categories have been shown.
	 */
	private List<ChannelCateInfo> cateItems;//频道分类元素列表

	AnchorListDao anchorStore;				//频道列表缓存操作
	/**
	 * Null until the first non-empty batch reaches showAnchors. It is kept in step with the
	 * adapter, which holds its own copy of the rows.
	 */
	List<AnchorListInfo> anchorList; 		//频道列表
	private AnchorListAdapter anchorAdapter;//频道列表适配器
	private ListView listView;				//频道列表对应的ListView对象

	/**
	 * Starts at 1. loadAnchors and search reset it to 1, each pull-up raises it by one, and
	 * showAnchors reads it to choose between replacing and appending.
	 */
	private int pageIndex = 1;				//频道列表请求的页码
	/**
	 * Chooses the argument slot that keyword fills when the next page is fetched: true for typed
	 * search text, false for a category number.
	 */
	private boolean searching  		= false;//是否是关键词搜索
	/**
	 * Holds either the search text or a category number, depending on searching.
	 */
	private String  keyword			= "";	//搜索关键词	

	@Override
	protected void initViews(Bundle savedInstanceState) {
		categoryButton1		= (Button)findView(R.id.add_keyword_button1);
		categoryButton2		= (Button)findView(R.id.add_keyword_button2);
		categoryButton3		= (Button)findView(R.id.add_keyword_button3);
		categoryButton4		= (Button)findView(R.id.add_keyword_button4);
		categoryButton5		= (Button)findView(R.id.add_keyword_button5);
		categoryButton6		= (Button)findView(R.id.add_keyword_button6);
		categoryButton7		= (Button)findView(R.id.add_keyword_button7);
		moreButton			= (Button)findView(R.id.category_more_button);
		keywordInput 		= (EditText)findViewById(R.id.star_channel_search_edittext);
		anchorListView 		= (PullToRefreshListView)findView(R.id.star_channel_listview);

		//为频道列表设置刷新模式
		anchorListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//列表滑到底部刷新
		// The adapter is set on the inner ListView; the wrapper only adds the pull gesture around
		// it.
		listView 			= anchorListView.getRefreshableView();

		anchorAdapter 		= new AnchorListAdapter(this);
		listView.setAdapter(anchorAdapter);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_star_channel_list, null);
	}

	@Override
	protected void bindListeners() {
		// All eight buttons share onClick, which tells them apart by view id, so the order of
		// registration does not matter.
		categoryButton1.setOnClickListener(this);
		categoryButton2.setOnClickListener(this);
		categoryButton3.setOnClickListener(this);
		categoryButton5.setOnClickListener(this);
		categoryButton6.setOnClickListener(this);
		categoryButton7.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		categoryButton4.setOnClickListener(this);
		
		// Only onPullUpToRefresh does any work, which matches the PULL_FROM_END mode set in
		// initViews.
		anchorListView.setOnRefreshListener(this);
		anchorListView.setOnItemClickListener(new StarChannelItemClickListener(this));
		keywordInput.setOnEditorActionListener(new StarChannelEditorActionListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("");
		titleBar.setLogo(getResources().getDrawable(R.drawable.weme_logo));
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		// Category names stored for this account are read with type 2 and shown at once. The
		// catalog is requested from the server only when none are stored.
		cateStore = new ChannelCateDao(this);
		//获取固定频道分类的名称信息
		List<ChannelCateInfo> cates = cateStore.queryByAccount(
									App.getInstance().getUserInfo().accountID, 
									2);
		if(!ObjectUtils.isEmpty(cates)) {//已经有了缓存数据
			showCategories(cates);
		}else{
			// This catalog response arrives through a StarChannelCallback tagged 1, which sets it
			// apart from the anchor-list requests tagged 2.
			WeMeApi.getCatalogInfoV2(this, "1", "20", "1", 
					new StarChannelCallback(this, 1));
		}

		anchorStore  = new AnchorListDao(this);
		//获取频道列表的信息
		List<AnchorListInfo> anchors = anchorStore.queryByAccount(
										App.getInstance().getUserInfo().accountID, 
										1);
		// Only null is tested here; an empty list passes, but showAnchors ignores it. The network
		// request below runs whether or not stored rows were shown, with pageIndex still 1.
		if (anchors != null) {//已经有了缓存数据
			showAnchors(anchors);
		}

		//请求网络数据
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			//获取频道列表信息
			WeMeApi.fetchMicroChannelV2(this, 
					App.getInstance().getUserInfo().accountID, 
					null, 
					"", 
					"", 
					String.valueOf(pageIndex), 
					"", 
					null, 
					null, 
					null, 
					null, 
					null, 
					new StarChannelCallback(this, 2));
		} else {
			// With no network a short toast appears, and the list keeps only the rows read from
			// storage.
			ToastUtils.showShort(getApplicationContext(), "");
		}
	}

	/**
	 *@description 设置分类选项的内容
	 *
	 *@return void 
	 **/
	public void showCategories(List<ChannelCateInfo> categories){
		// Fills the seven buttons from indexes 0 to 6 in order and keeps the list, so onClick can
		// map button n to entry n-1. A null or empty list leaves both the buttons and cateItems
		// untouched.
		if(!ObjectUtils.isEmpty(categories)) {
			cateItems = categories;
			categoryButton1.setText(categories.get(0).name);
			categoryButton2.setText(categories.get(1).name);
			categoryButton3.setText(categories.get(2).name);
			categoryButton4.setText(categories.get(3).name);
			categoryButton5.setText(categories.get(4).name);
			categoryButton6.setText(categories.get(5).name);
			categoryButton7.setText(categories.get(6).name);
		}
	}

	/**
	 *@description 显示频道列表数据
	 *
	 *@return void 
	 **/
	void showAnchors(List<AnchorListInfo> anchors){
		// A null or empty batch is ignored entirely. For example, with pageIndex 1 and 10 rows
		// held, the rows are cleared and only the new batch is kept; with pageIndex 3, 20 held
		// rows plus 10 new ones give 30.
		if(!ObjectUtils.isEmpty(anchors)) {
			if (!ObjectUtils.isEmpty(anchorList)) {
				if (pageIndex == 1) {
					anchorList.clear();
				}
				anchorList.addAll(anchors);
			}else{
				//当前还没有频道列表数据,初始化频道列表数据
				if (ObjectUtils.isEmpty(anchorList)) {
					// On the first batch a new list is created, whatever pageIndex is.
					anchorList = new ArrayList<AnchorListInfo>();
					anchorList.addAll(anchors);
				}
			}

			// The adapter gets only the new batch, with false on page 1 and true on later pages,
			// matching the replace-or-append choice made for anchorList.
			if (pageIndex == 1) {
				anchorAdapter.updateAnchors(anchors, false);
			}else {
				anchorAdapter.updateAnchors(anchors, true);
			}		
		}
	}

	/**
	 *@description 按分类搜索频道
	 *
	 *@return void 
	 **/
	public void loadAnchors(String catalogNum){
		// Putting the category number in keyword and clearing searching makes later pull-ups send
		// it in the category slot rather than the search slot.
		this.keyword    = catalogNum;
		this.searching  = false;

		// The list and the adapter are cleared together, so the view and the data stay in step.
		if (!ObjectUtils.isEmpty(anchorList)) {
			anchorList.clear();
			anchorAdapter.clearAnchors();
		}
		pageIndex = 1;

		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// The category number goes in the tenth argument. search puts its keyword in the
			// ninth.
			WeMeApi.fetchMicroChannelV2(this, 
					App.getInstance().getUserInfo().accountID, 
					null, 
					"", 
					"", 
					String.valueOf(pageIndex), 
					"", 
					null, 
					null, 
					keyword, 
					null, 
					null, 
					new StarChannelCallback(this, 2));
		} else {
			// Nothing is fetched offline, but by this point the list is already cleared and
			// pageIndex reset.
			ToastUtils.showShort(getApplicationContext(), "");
		}
	}

	/**
	 *@description 根据关键字搜索频道
	 *
	 *@return void 
	 **/
	public void search(){
		this.searching  = true;
		// The box text is read when the search starts, so an empty box searches with an empty
		// keyword.
		this.keyword    = keywordInput.getText().toString();

		//清空列表
		if (!ObjectUtils.isEmpty(anchorList)) {
			anchorList.clear();
			anchorAdapter.clearAnchors();
		}
		pageIndex = 1;
		
		// A typed search deselects every category button, More included.
		unhighlightButton(categoryButton1);
		unhighlightButton(categoryButton2);
		unhighlightButton(categoryButton3);
		unhighlightButton(categoryButton5);
		unhighlightButton(categoryButton6);
		unhighlightButton(categoryButton7);
		unhighlightButton(moreButton);
		unhighlightButton(categoryButton4);

		// The keyword goes in the ninth argument, the same slot onPullUpToRefresh uses while
		// searching is true.
		WeMeApi.fetchMicroChannelV2(this, 
				App.getInstance().getUserInfo().accountID, 
				null, 
				"", 
				"", 
				"", 
				"", 
				null, 
				keyword, 
				null, 
				null, 
				null, 
				new StarChannelCallback(this, 2));
	}

	/**
	 * Opens the loading dialog when either the stored anchors (type 1) or the stored categories
	 * (type 2) for the account are empty. It uses fresh DAO instances, so it does not depend on
	 * initData having set the fields.
	 */
	public void showLoadingIfEmpty(){
		//如果数据库中没有频道缓存数据,显示加载对话框
		AnchorListDao anchorStore  = new AnchorListDao(this);
		ChannelCateDao cateStore = new ChannelCateDao(this);
		if (ObjectUtils.isEmpty(anchorStore.queryByAccount(
				App.getInstance().getUserInfo().accountID, 
				1))
				|| ObjectUtils.isEmpty(cateStore.queryByAccount(
				App.getInstance().getUserInfo().accountID,
				2))) {
			showLoadingDialog();
		}
	}

	/**
	 * Empty because the list is set to PULL_FROM_END only.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// pageIndex rises before the request, so the first pull-up after a reset asks for page
			// 2.
			pageIndex++;
			// searching selects the slot for keyword: the ninth argument for a typed search, the
			// tenth for a category.
			if (searching) {//当前加载的是搜索列表
				WeMeApi.fetchMicroChannelV2(this, 
						App.getInstance().getUserInfo().accountID, 
						null, 
						"", 
						"", 
						String.valueOf(pageIndex), 
						"", 
						null, 
						keyword, 
						null, 
						null, 
						null, 
						new StarChannelCallback(this, 2));
			}else{//当前加载的是分类列表
				WeMeApi.fetchMicroChannelV2(this, 
						App.getInstance().getUserInfo().accountID, 
						null, 
						"", 
						"", 
						String.valueOf(pageIndex), 
						"", 
						null, 
						null, 
						keyword, 
						null, 
						null, 
						new StarChannelCallback(this, 2));
			}
		}
		else {
			// Offline, pageIndex is left unchanged and the refresh indicator is stopped here,
			// because no request is sent.
			ToastUtils.showShort(getApplicationContext(), "");
			anchorListView.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
		// Each category case loads its cateItems entry only when categories exist and the entry's
		// number is non-empty, yet it highlights its own button in every case and resets the other
		// seven to white.
		switch(v.getId()){
		// Button 1 uses entry 0. Each later case shifts the index by one, up to button 7 with
		// entry 6.
		case R.id.add_keyword_button1:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(0).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(0).number);
			}

			highlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton3);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton6);
			unhighlightButton(categoryButton7);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton4);
			break;
		case R.id.add_keyword_button2:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(1).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(1).number);
			}

			highlightButton(categoryButton2);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton3);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton6);
			unhighlightButton(categoryButton7);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton4);
			break;
		case R.id.add_keyword_button3:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(2).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(2).number);
			}

			highlightButton(categoryButton3);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton6);
			unhighlightButton(categoryButton7);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton4);
			break;
		case R.id.add_keyword_button4:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(3).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(3).number);
			}

			highlightButton(categoryButton4);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton6);
			unhighlightButton(categoryButton7);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton3);
			break;
		case R.id.add_keyword_button5:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(4).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(4).number);
			}

			highlightButton(categoryButton5);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton4);
			unhighlightButton(categoryButton6);
			unhighlightButton(categoryButton7);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton3);
			break;
		case R.id.add_keyword_button6:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(5).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(5).number);
			}

			highlightButton(categoryButton6);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton4);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton7);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton3);
			break;
		case R.id.add_keyword_button7:
			if (!ObjectUtils.isEmpty(cateItems) &&
			!ObjectUtils.isEmpty(cateItems.get(6).number)) {
			
				//加载对应分类的频道列表
				loadAnchors(cateItems.get(6).number);
			}
			highlightButton(categoryButton7);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton4);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton6);
			unhighlightButton(moreButton);
			unhighlightButton(categoryButton3);
			break;
		// More does not reload the list. It highlights itself and opens MoreCategoryActivity with
		// channelflag set to 2.
		case R.id.category_more_button:
			//进入频道列表分类的更多界面

			highlightButton(moreButton);
			unhighlightButton(categoryButton1);
			unhighlightButton(categoryButton2);
			unhighlightButton(categoryButton4);
			unhighlightButton(categoryButton5);
			unhighlightButton(categoryButton6);
			unhighlightButton(categoryButton7);
			unhighlightButton(categoryButton3);
			
			Bundle bundle = new Bundle();
			bundle.putString("channelflag", "2");
			ObjectUtils.startActivity(this, MoreCategoryActivity.class, bundle);
			
			break;
		}
	}

	/**
	 * Unselected look: white background with blue text.
	 */
	private void unhighlightButton(Button button){
		button.setBackgroundColor(Color.WHITE);
		button.setTextColor(getResources().getColor(R.color.blue));
	}

	/**
	 * Selected look: blue background with white text, the inverse of unhighlightButton.
	 */
	private void highlightButton(Button button){
		button.setBackgroundColor(getResources().getColor(R.color.blue));
		button.setTextColor(Color.WHITE);
	}

}
