/*
 * Message centre screen: shows the current account's cached messages from MyMessageDao at once,
 * then asks AccountApi.queryMessageCentre for pages of ten and lets a MessageRequestCallback,
 * built with a mode number, handle each reply. Pulling down, or coming back from any screen
 * started for a result, reloads page 1, and pulling up asks for the next page. A tap first marks
 * the message read on the server through a callback that carries the tapped message.
 * handleMessageAction turns a message into the matching screen, by jump type first and otherwise
 * by message type. A broadcast receiver for the action "mymessage" is registered in initData and
 * unregistered in onDestroy.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.dao.channel.ChatMessageDao;
import com.fenberex.app.weme.dao.weme.MyMessageDao;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.ChatActivity;
import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.ui.rank.TaskSysActivity;
import com.fenberex.app.weme.ui.weme.adapter.MessageAdapter;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MyMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnRefreshListener2<ListView>{
	PullToRefreshListView pullListView;
	MessageAdapter messageAdapter;
	private MessageReceiver messageReceiver;
	MyMessageDao messageDao;
	/**
	 * Static, so other classes can tell whether this screen is showing; it is true between
	 * onResume and onPause.
	 */
	public static Boolean isForeground = false;

	/**
	 * One-based page sent as a string with page size "10". Reset to 1 on refresh and on activity
	 * result, raised by one in onPullUpToRefresh.
	 */
	int pageNumber = 1;
	/**
	 * Index into messages of the last tapped row, which is the list position minus one.
	 */
	private int selectedPosition = 0;
	
	/**
	 * Backing list read by onItemClick; it is a separate list from the one handed to the adapter
	 * in initData.
	 */
	List<MyMessageInfo> messages = new ArrayList<MyMessageInfo>();
	
	/**
	 * 处理消息点击后的跳转
	 * @param message
	 */
	void handleMessageAction(MyMessageInfo message){
		// Jump types 1 to 3 open a page and return; 0 or any other value falls through to the
		// message-type checks below.
		if(message.getJumpType()!=0){
			switch (message.getJumpType()) {
			// Type 3 passes title and URL like type 1, and the whole message under "fenberex".
			case 1://应用内跳转
				// Type 1 opens the in-app web page with the message title as the name and the
				// message's jump URL.
				Intent intent = new Intent(this,WebAccountActivity.class);
				intent.putExtra(SkipKeys.skipWeb,SkipKeys.skipUrl);
				intent.putExtra("name", message.getMsgTitle());
				intent.putExtra("url", message.getJumpUrl());
				startActivity(intent);
				return;
			case 2://系统浏览器跳转
				Intent intent1 = new Intent(Intent.ACTION_VIEW);
				// ACTION_VIEW goes to whatever app handles the URI. If none does, nothing opens.
				intent1.setData(Uri.parse(message.getJumpUrl()));
				try {
					startActivity(intent1);
				} catch (ActivityNotFoundException e) {
				}
				return;
			case 3://应用内跳转新
				Intent intent2 = new Intent(this,WebAccountActivity.class);
				intent2.putExtra(SkipKeys.skipWeb,SkipKeys.skipUrl);
				intent2.putExtra("fenberex", message);
				intent2.putExtra("name", message.getMsgTitle());
				intent2.putExtra("url", message.getJumpUrl());
				startActivity(intent2);
				return;
			default:
				break;
			}
		}
		//按消息类型跳转
		String messageType = message.getMessageType();
		Intent intent = new Intent();
		// Friend requests: isAgree "1" means the request was already handled, so only a toast
		// shows. Otherwise the apply screen opens with APPLY 2 and request code 2, and its result
		// reloads page 1 in onActivityResult.
		if("addFriend".equals(messageType)){
			if("1".equals(message.getIsAgree())){
				ToastUtils.showShort(getApplicationContext(), "已经处理过了");
			}else{
				intent.setClass(MyMessageActivity.this,ApplyBulidRelationshipActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("APPLY_MSG", message);
				bundle.putInt("APPLY", 2);
				intent.putExtras(bundle);
				startActivityForResult(intent,2);
			}
			
		}else if("agreeAddFriend".equals(messageType)){
			
		}else if("disAgreeAddFriend".equals(messageType)){
			
		}else if("joinSecretChannel".equals(messageType)){
			// Same flow as addFriend, but APPLY 6 marks a secret-channel join request.
			if("1".equals(message.getIsAgree())){
				ToastUtils.showShort(getApplicationContext(), "已经处理过了");
			}else{
				intent.setClass(MyMessageActivity.this,ApplyBulidRelationshipActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("APPLY_MSG", message);
				bundle.putInt("APPLY", 6);
				intent.putExtras(bundle);
				startActivityForResult(intent,2);
			}
		}else if("agreeSecretChannelMessage".equals(messageType)){
			
		}else if("disAgreeSecretChannelMessage".equals(messageType)){
			
		}else if("quitSecretChannel".equals(messageType)){
			
		}else if("rochelleReward".equals(messageType)){//任务赏金消息
			// The param is parsed into task message info and passed as APPLY_MSG, with request
			// code 13.
			intent.setClass(MyMessageActivity.this,TaskSysActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("APPLY_MSG", ResponseParser.parseMyTaskMessageInfo(message.getParam()));
			intent.putExtras(bundle);
			startActivityForResult(intent,13);
		}else if("talk".equals(messageType)){//聊天消息
			// An unread chat message is copied into the chat store before the chat opens. It is
			// marked as received (isSend false) and saved under the current account and the
			// sender's account.
			if("0".equals(message.getIsRead())){
				ChatMessageInfo chatMessageInfo = ChannelJsonParser.parseChatMessage(message.getParam());
				
				// If the param can't be parsed, error 12 is shown and the chat screen does not
				// open.
				if(ObjectUtils.isEmpty(chatMessageInfo)){
					ToastUtils.showShort(getApplicationContext(),ErrorCodeUtils.getErrorMessage(12, null));
					return;
				}
				
				chatMessageInfo.setIsSend(false);
				ChatMessageDao chatMessageDao = new ChatMessageDao(this);
				chatMessageDao.saveMessageFor(chatMessageInfo, App.getInstance().getUserInfo().accountID, chatMessageInfo.getAccountID());
			}
			
			// Whether it was already read or has just been saved, the chat opens with the whole
			// message under "friend", wrapped in a bundle under "MSG", with request code 5.
			intent.setClass(MyMessageActivity.this,ChatActivity.class);
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("friend", message);
			intent.putExtra("MSG", bundle);
			startActivityForResult(intent, 5);
		}else if("transferSecretChannel2Admin".equals(messageType)){//转让加密频道为管理员
			// Both transfer types need a channel number from the param, and error 12 is shown
			// without one. flag "2" here marks the admin case and "1" below the member case; both
			// use request code 14.
			String channelNumber = ResponseParser.parseChannelNumber(message.getParam());		
			if(ObjectUtils.isEmpty(channelNumber))
				ToastUtils.showShort(getApplicationContext(), ErrorCodeUtils.getErrorMessage(12, null));
			else{
				intent.setClass(MyMessageActivity.this,GroupChannelDetailActivity.class);
				intent.putExtra("flag", "2");
				intent.putExtra("iCreatedChannelNumber",channelNumber);
				startActivityForResult(intent, 14);
			}
		}else if("transferSecretChannel2Member".equals(messageType)){//转让加密频道为用户
			String channelNumber = ResponseParser.parseChannelNumber(message.getParam());
			if(ObjectUtils.isEmpty(channelNumber))
				ToastUtils.showShort(getApplicationContext(), ErrorCodeUtils.getErrorMessage(12, null));
			else{
				intent.setClass(MyMessageActivity.this,GroupChannelDetailActivity.class);
				intent.putExtra("flag", "1");
				intent.putExtra("iCreatedChannelNumber",channelNumber);
				startActivityForResult(intent, 14);
			}
		}
	}
	
	/**
	 * 清空消息
	 */
	final void showClearDialog() {
		// Confirmation dialog: confirm goes to ClearMessagesListener and cancel to
		// MessageDismissListener, both given this activity.
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("确定要清空数据吗？");
		builder.setPositiveButton("确定",new ClearMessagesListener(this));
		builder.setNegativeButton("取消", new MessageDismissListener(this));
		builder.create().show();
	}
	

	@Override
	protected void initViews(Bundle savedInstanceState) {
		pullListView = (PullToRefreshListView) findView(R.id.pull_message_list);
		// Mode BOTH enables both callbacks: pull-down reloads page 1 and pull-up asks for the next
		// page.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnRefreshListener(this);
		ListView listView = pullListView.getRefreshableView();
		messageAdapter = new MessageAdapter(MyMessageActivity.this);
		// Reading the user's head image may throw; the exception is swallowed, and the adapter
		// then keeps no head URL.
		try {
			String userHead = App.getMyDetailInfo().getUserHeadName();
			if(!StringUtils.isEmpty(userHead)){
				messageAdapter.setUserHeadUrl(userHead);
			}
		} catch (Exception e) {
		}
		
		listView.setAdapter(messageAdapter);
		listView.setOnItemClickListener(this);
		messageDao = new MyMessageDao(this);

		// The "清空" text view becomes the clear button on the right side of the title bar.
		TextView txtClear = new TextView(this);
		txtClear.setText("清空");
		txtClear.setTextColor(getResources().getColor(R.color.white));
		txtClear.setPadding(10, 10, 10, 10);
		txtClear.setOnClickListener(new MessageRefreshClickListener(this));
		titleBar.addRightView(txtClear);
		titleBar.setTitleText("消息中心");
		titleBar.setLogo(getResources().getDrawable(R.drawable.logo));
		// 17 is the value of Gravity.CENTER, for both arguments.
		titleBar.setTitleBarGravity(17, 17);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_message_centre, null);
	}
	
	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initData() {
		registerMessageReceiver();

		// Cached messages show before the network reply arrives; an empty or null cache leaves the
		// adapter untouched.
		List<MyMessageInfo> list = messageDao.getMyMessages(App.getInstance().getUserInfo().accountID);
		if (!ObjectUtils.isEmpty(list)) {
			messageAdapter.setMessages(list);
		}

		// With no network, only a toast appears and no request is sent.
		if (NetworkUtils.isNetworkAvailable(this)) {
			MessageRequestCallback callback = new MessageRequestCallback(this,0);
			// The callback's second argument is 0 here and in onPullDownToRefresh, 1 in onPullUpToRefresh and 11 in onItemClick.
			AccountApi.queryMessageCentre(this,App.getInstance().getUserInfo().accountID, String.valueOf(pageNumber), "10",null, callback);
		} else {

			ToastUtils.showShort(getApplicationContext(), "网络异常");
		}
	}
	
	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("mymessage");
		registerReceiver(messageReceiver, filter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request code and result, cancelled ones included, and queries page 1
		// without checking the network.
		pageNumber = 1;
		MessageRequestCallback callback = new MessageRequestCallback(this,0);
		AccountApi.queryMessageCentre(this,App.getInstance().getUserInfo().accountID, String.valueOf(pageNumber), "10",null, callback);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	/********************************* 下拉监听事件 ********************************/

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNumber = 1;
		MessageRequestCallback callback = new MessageRequestCallback(this,0);
		AccountApi.queryMessageCentre(this,App.getInstance().getUserInfo().accountID, String.valueOf(pageNumber), "10",null, callback);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page rises before the request is sent; for example, two pull-ups starting from page
		// 1 request page 3.
		pageNumber = pageNumber + 1;
		MessageRequestCallback callback = new MessageRequestCallback(this,1);
		AccountApi.queryMessageCentre(this, App.getInstance().getUserInfo().accountID, String.valueOf(pageNumber), "10",null, callback);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Position 0 is ignored, and every other position maps to messages[position - 1]; tapping
		// position 3 picks messages.get(2).
		if(!ObjectUtils.isEmpty(messages)&&position>=1){
			selectedPosition = position-1;
			MyMessageInfo message = messages.get(selectedPosition);
			// The mode 11 callback holds the tapped message in pendingMessage, so the reply to the
			// read-mark request has that message at hand.
			MessageRequestCallback listener = new MessageRequestCallback(this,11);
			listener.pendingMessage = message;
			AccountApi.updateMessageIsRead(this, listener.pendingMessage.getId(), listener);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}
}
