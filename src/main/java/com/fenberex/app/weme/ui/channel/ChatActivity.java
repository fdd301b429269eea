/*
 * Runs a one-to-one chat. The partner comes either from a WemeFriendListInfo under "friend" or,
 * when a "MSG" bundle is present, from a MyMessageInfo whose param is parsed as a chat message.
 * Local history is loaded once into allHistory and shown ten entries at a time, and each pull from
 * the top reveals the next ten older ones. Sending stores the message locally, shows it, then
 * pushes it through WeMeApi. A receiver for the "chatmessage" action lives from initViews to
 * onDestroy, and the static isInForeground flag is true only between onResume and onPause.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ChatMessageDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChatMessageAdapter;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.DateUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener<ListView> {

	private PullToRefreshListView pullListView;
	ListView listView;
	ChatMessageAdapter chatAdapter;
	ChatMessageDao chatDao;
	private ChatMessageReceiver chatReceiver;
	/**
	 * Static, so it reflects whichever chat screen last resumed or paused.
	 */
	public static Boolean isInForeground = false;// 监听广播是否在前台
	private MyDetailInfo myDetail; 
	private String talkNickname;
	String talkAccountId;
	private EditText inputEdit;
	private InputMethodManager inputMethodManager;
	/**
	 * 当前在翻到了第几页
	 */
	private int pageIndex = 0;
	/**
	 * messages holds allHistory entries in reverse order: allHistory index 0 ends up at the
	 * bottom, and each page of older entries is inserted at the top. A pageIndex of 0 means only
	 * the first ten are shown.
	 */
	private List<ChatMessageInfo> messages = new ArrayList<ChatMessageInfo>();
	private List<ChatMessageInfo> allHistory = null;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		inputEdit = (EditText) findView(R.id.chat_edit_text);
		pullListView = (PullToRefreshListView) findView(R.id.msglist);
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		chatAdapter = new ChatMessageAdapter(this);
		// Any exception while reading the user's own avatar is swallowed, leaving the adapter
		// without one.
		try {
			String selfAvatarUrl = App.getMyDetailInfo().getUserHeadName();
			if (!StringUtils.isEmpty(selfAvatarUrl))
				chatAdapter.setSelfAvatarUrl(selfAvatarUrl);
		} catch (Exception e) {
			
		}
		listView = pullListView.getRefreshableView();
		pullListView.setOnRefreshListener(this);
		listView.setAdapter(chatAdapter);
		listView.setOnTouchListener(
				new ChatTouchListener(this));
		registerChatReceiver();
	
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The pull is completed first, so the indicator stops even when nothing more loads.
		pullListView.onRefreshComplete();
		if(ObjectUtils.isEmpty(allHistory)
				||messages.size()==allHistory.size()){
			return;
		}
		// Example with 25 history entries: the first pull sets pageIndex to 1 and adds entries 10
		// to 19. The second sets it to 2 and adds entries 20 to 24, since 25 is below 30. The
		// third returns early because all 25 are shown.
		pageIndex++;
		int size = allHistory.size();
		if(size>(pageIndex+1)*10){
			size = (pageIndex+1)*10;
		}
		for(int i=pageIndex*10;i<size;i++){
			messages.add(0, allHistory.get(i));
		}
		chatAdapter.setMessages(messages);
		// Selects the last row, so the view returns to the bottom rather than to the point where
		// old and new entries meet.
		listView.setSelection(listView.getCount()-1);

		
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_chat, null);
	}

	@Override
	protected void bindListeners() {
		contentView.findViewById(R.id.chat_send_btn).setOnClickListener(this);
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void initData() {
		//查询自己的信息
		MyDetailDao detailDao = new MyDetailDao(this);
		myDetail = detailDao.getMyDetail(App.getInstance().getUserInfo().accountID);
		chatDao = new ChatMessageDao(this);
		titleBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
		ChatMessageInfo message =null;
		// Without a "MSG" bundle, the intent must hold a WemeFriendListInfo under "friend".
		Bundle bundle =getIntent().getBundleExtra("MSG");
		if(ObjectUtils.isEmpty(bundle)){
			WemeFriendListInfo info = (WemeFriendListInfo) getIntent().getSerializableExtra("friend");
			talkAccountId = info.accountID;
			talkNickname = info.nickName;
			titleBar.setTitleText(info.nickName);
			
		}else{
			MyMessageInfo myMessage = (MyMessageInfo) bundle.getSerializable("friend");
			message = ChannelJsonParser.parseChatMessage(myMessage.getParam());
			talkAccountId = message.getAccountID();
			talkNickname = message.getAccountNickName();
			// Marked as received. The parsed message itself is used only for the partner's ID,
			// name and avatar.
			message.setIsSend(false);
			titleBar.setTitleText(talkNickname);
			try {
				String otherAvatarUrl = message.getSenderUserHeadName();
				if (!StringUtils.isEmpty(otherAvatarUrl))
					chatAdapter.setOtherAvatarUrl(otherAvatarUrl);
			} catch (Exception e) {
			}
		}
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		//先查询
		allHistory = chatDao.queryMessages(App.getInstance().getUserInfo().accountID,
				talkAccountId);
		if(!ObjectUtils.isEmpty(allHistory)){
			
			int size = allHistory.size();
			if(size>10){
				size = 10;
			}
			for(int i=0;i<size;i++){
				messages.add(0, allHistory.get(i));
			}
			if(messages!=null){
				chatAdapter.addMessages(messages);
				listView.setSelection(listView.getCount()-1);
			}
		}
		
		
	}
	
	/**
	 * 动态注册广播监听
	 */
	public void registerChatReceiver() {
		chatReceiver = new ChatMessageReceiver(this);
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("chatmessage");
		registerReceiver(chatReceiver, myIntentFilter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_send_btn:
			String inputContent = inputEdit.getText().toString();// 获取输入框的文字
			// The field is cleared before the check. Only zero-length text is refused, so
			// whitespace-only input is still sent.
			inputEdit.setText(null);
			if (TextUtils.isEmpty(inputContent)) {
				ToastUtils.showSingleToast(this, "主人，不可以发送空消息哦!");
				break;
			}
			String avatarUrl = myDetail.getUserHeadName();
			if (StringUtils.isEmpty(avatarUrl)) {
				avatarUrl = "";
			}
			// The final true marks the message as sent by the user, and its time comes from
			// DateUtils.nowSeconds().
			ChatMessageInfo message = new ChatMessageInfo(
					myDetail.nickname,
					inputContent,
					DateUtils.nowSeconds(),
					avatarUrl,
					talkAccountId,
					true);
			sendMessage(message);
			break;

		default:
			break;
		}
		
	}
	
	private void sendMessage(ChatMessageInfo message) {
		// The message is stored and shown before the network push, so the local copy exists
		// whatever the push outcome. SendMessageCallback receives the message.
		chatDao.saveMessageFor(message, 
				App.getInstance().getUserInfo().accountID,
				talkAccountId);
		chatAdapter.addMessage(message);
		if (listView.getCount() > 0) {
			listView.setSelection(listView.getCount()-1);
		}
		SendMessageCallback callback = new SendMessageCallback(this,0,message);
		// The avatar argument is the raw getUserHeadName() value, not the "" fallback used for the
		// local message.
		WeMeApi.talkPushMessage(this,App.getInstance().getUserInfo().accountID,
				talkAccountId, 
				myDetail.nickname,
				message.getTalkContent(),
				myDetail.getUserHeadName(),
				talkNickname,
				"0", 
				callback);
		
		
	}
	/**
	 * 强制隐藏键盘
	 */
	final void hideKeyboard() {
		// 此activity的软键盘是否为隐藏状态
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			// The focused view's window token is needed. With no focus, or when the soft input
			// mode is already SOFT_INPUT_STATE_HIDDEN, nothing happens.
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerChatReceiver, which is called from initViews.
		unregisterReceiver(chatReceiver);
	}
	@Override
	protected void onPause() {
		super.onPause();
		isInForeground = false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		isInForeground = true;
	}
}
