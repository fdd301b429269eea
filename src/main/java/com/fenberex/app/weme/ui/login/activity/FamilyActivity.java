/*
 * Runs the family chat screen. Holding the record button starts a recording, and releasing it
 * stops the recording. A recording of at least two counted seconds is uploaded by
 * WeiboUploadThread to the account in the stored OnLineInfo row. Shorter recordings are discarded.
 * New messages are fetched through ConnectApi on every resume and handed to FamilyMessageCallback.
 * A notification intent whose title is "receiveMessage_online" saves or updates the connected
 * sender first. The JPush alias is set to this device's id on start, and any failed result makes
 * gotResult register it again.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.FamilyMessageDao;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.login.adapter.FamilyMessageAdapter;
import com.fenberex.app.weme.ui.login.adapter.OptionListAdapter;
import com.fenberex.app.weme.ui.login.api.ConnectApi;
import com.fenberex.app.weme.ui.login.service.RecorderService;
import com.fenberex.app.weme.ui.login.service.SupportService;
import com.fenberex.app.weme.ui.login.utils.RecorderCallBack;
import com.fenberex.app.weme.ui.login.utils.RecorderControl;
import com.fenberex.app.weme.ui.login.widget.CountdownDialog;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.sync.SyncListener;
import com.welberix.app.dc.sync.SyncManager;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.global.ListItem;
import com.welberix.app.dc.view.listener.AbOnListViewListener;
import com.welberix.app.dc.view.pullview.DCPullListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The implemented interfaces route record-button touches, JPush alias results, recorder start and
 * stop events, and pull-to-refresh events back into this activity.
 */
public class FamilyActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, TagAliasCallback,
	RecorderCallBack, AbOnListViewListener {
    // 启动和停止录音
    RecorderControl recorder;
    /**
     * The pull list built in initViews; its adapter is bound in initData over messageList.
     */
    DCPullListView listView;
    private View bottomView;
    OnLineInfo onlineInfo;
    private Button recordButton;
    private View headerView;
    private View footerView;
    /**
     * notifyHandler posts messages with what = 3 to this handler.
     */
    Handler handler = new FamilyMessageHandler(FamilyActivity.this);
    private ImageView headerImage;
    private ListView footerList;
    private OnLineDao onlineInfoDao;
    private String tips;
    // 录音的文件记录
    private File recordFile;
    // 保存录音的绝对路径
    String recordPath;
    // 透传消息广播
    private FamilyMessageReceiver messageReceiver;
    /**
     * Created and bound in initData, and unbound in onDestroy, so initData must have run before
     * the activity is destroyed.
     */
    private FamilyServiceConnection recorderConnection;
    // 录音计时秒数 和 本次录音时长
    int recordSeconds, recordDuration;
    // 聊天消息数据库
    FamilyMessageDao messageDao;
    // 新消息集合
    List<FamilyMessageInfo> newMessages;
    // 已发送的消息结合
    List<FamilyMessageInfo> sentMessages;
    // 总消息集合
    List<FamilyMessageInfo> messageList;
    FamilyMessageAdapter messageAdapter;
    // /////// 下拉刷新 /////////////
    private SyncManager syncManager;
    private SyncListener syncListener;
    // 是否在前台
    public static boolean isForeground = false;
    // 录音加载对话框
    CountdownDialog loadingDialog;
    // 返回按钮点击次数
    int backPressCount;

    @Override
    public void onBackPressed() {
	// The first press raises the count, shows a toast and starts a DelayResetThread. Any press
	// while the count is at least 1 sends the user to the home screen without finishing this
	// activity.
	if (backPressCount < 1) {
	    backPressCount++;
	    showToast("再按一次退出！");
	    new DelayResetThread(FamilyActivity.this).start();
	} else {
	    Intent home = new Intent(Intent.ACTION_MAIN);
	    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    home.addCategory(Intent.CATEGORY_HOME);
	    startActivity(home);
	}
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
	// The bottom view is only inflated here; initData attaches it through bottomLayout.
	bottomView = mInflater.inflate(R.layout.fragment_record_bottom, null);
	listView = (DCPullListView) findViewById(R.id.lv_online_list);
	recordButton = (Button) bottomView.findViewById(R.id.bt_record);
	headerView = mInflater.inflate(R.layout.activity_channel_header_view, null);
	headerImage = (ImageView) headerView.findViewById(R.id.header_image);
	footerView = mInflater.inflate(R.layout.activity_channel_header_window, null);
	footerList = (ListView) footerView.findViewById(R.id.dropdown_list);
	// Pull-to-refresh is on and load-more is off, which matches the empty onLoadMore.
	listView.setPullRefreshEnable(true);
	listView.setPullLoadEnable(false);
	listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.header_image_progress));
	listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.footer_image_progress));
    }

    public void appConnectSendWeibo(String receiveAccount, String receiveType,
	    String sendImei, File recordFile, int henci, FamilyMessageInfo info) {
	// The loading dialog is shown before the upload thread starts; henci and info are passed
	// through unchanged, and sendRecording supplies 1 and null.
	showLoadingDialog();
	new WeiboUploadThread(FamilyActivity.this, receiveAccount, receiveType, sendImei, recordFile, henci, info
		).start();
    }

    @Override
    protected View createContentView() {
	return mInflater.inflate(R.layout.activity_family, null);
    }

    @Override
    protected void bindListeners() {
	recordButton.setOnTouchListener(FamilyActivity.this);
	listView.setAbOnListViewListener(FamilyActivity.this);
	headerImage.setOnClickListener(FamilyActivity.this);
    }

    /**
     * 初始化标题和数据源
     */
    @Override
    protected void initData() {
	// The online row is read before anything that depends on it. The three message lists are
	// allocated before the adapter is built over messageList.
	titleBar.setLogo(R.drawable.top2);
	onlineInfoDao = new OnLineDao(FamilyActivity.this);
	onlineInfo = onlineInfoDao.queryOnLine();
	titleBar.setTitleText("家人连线");
	titleBar.addRightView(headerView);
	titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	startService(new Intent(FamilyActivity.this, SupportService.class));
	bottomLayout.setBottomView(bottomView);
	String from = getIntent().getStringExtra("FROM");
	tips = getIntent().getStringExtra("TIPS");
	// 首次连接 发送邀请方
	if ("FIRST".equals(from)) {
	    showTipDialog("您的邀请，对方已经接受，可以开始聊天");
	}
	// 注册消息接收器
	registerMessageReceiver();
	Intent serviceIntent = new Intent(this, RecorderService.class);
	recorderConnection = new FamilyServiceConnection(this);
	bindService(serviceIntent, recorderConnection, Service.BIND_AUTO_CREATE);
	messageDao = new FamilyMessageDao(FamilyActivity.this);
	newMessages = new ArrayList<FamilyMessageInfo>();
	sentMessages = new ArrayList<FamilyMessageInfo>();
	messageList = new ArrayList<FamilyMessageInfo>();
	if ("YES".equals(tips)) {
	    showTipDialog("您的邀请，对方已经接受，可以开始聊天");
	}
	// initSync must run before onRefresh, because onRefresh reuses the syncListener created there.
	initSync();
	messageAdapter = new FamilyMessageAdapter(this, mInflater,
		messageList);
	listView.setAdapter(messageAdapter);
	
	List<ListItem> listItems = new ArrayList<ListItem>();
	ListItem item1 = new ListItem("重新连线");
	ListItem item3 = new ListItem("主界面");
	listItems.add(item1);
	listItems.add(item3);
	OptionListAdapter windowAdapter = new OptionListAdapter(
		FamilyActivity.this,
		listItems, R.layout.item_dropdown_list);
	footerList.setAdapter(windowAdapter);
	titleBar.setMenu(getWindowManager(), headerImage, footerView);
	// This key is "From", which differs in case from the "FROM" key read earlier, so the two
	// extras are separate.
	String from1 = getIntent().getStringExtra("From");
	if (from1!=null) {
	    LogUtils.log(from1);
	    if (from1.equals("notification")) {
		String title=getIntent().getStringExtra("title");
		String message=getIntent().getStringExtra("message");
		// Only this title triggers saveOnlineInfo, which then fetches messages for the saved
		// contact.
		if ("receiveMessage_online".equals(title)) {
		    LogUtils.log("去拿新消息了");
		    saveOnlineInfo(message);
		}
	    }
	}
    }

    /**
     * Expects {"msgContent":{"nickname":…,"senderAccountID":…}}. Any failure, Throwable included,
     * is logged and null is returned. Account type 1 is set only when both keys parse.
     */
    public OnLineInfo getOnline(String message) {
	OnLineInfo item=null;
	try {
	     // The item is built before parsing, but the catch blocks drop any partly filled instance.
	     item=new OnLineInfo();
	     JSONObject jsonObject = new JSONObject(message);
	     JSONObject msgContent = jsonObject.getJSONObject("msgContent");
	     String nickname=msgContent.getString("nickname");
	     String receiveAccount=msgContent.getString("senderAccountID");
	     item.setReceiveAccount(receiveAccount);
	     item.setReceiveNickName(nickname);
	     item.setAccountType(1);
	} catch (Exception e) {
	    LogUtils.log("连线信息解析失败: " + e);
	    item = null;
	} catch (Throwable t) {
	    LogUtils.log("连线信息解析失败: " + t);
	    item = null;
	}
	return item;
    }
    
    
    /**
     * 绑定标签时候的监听
     */
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
	// Code 0 only logs. Any other code calls initJPush again, which passes this same callback, so
	// a failure that keeps repeating keeps re-issuing the request.
	LogUtils.log(""+code);
	switch (code) {
	case 0:
	    LogUtils.log("Set tag and alias success, alias = " + alias + "; tags = "
		    + tags);
	    break;
	default:
	    LogUtils.log("Failed with errorCode = " + code + " alias = " + alias
		    + "; tags = " + tags);
	    initJPush();
	    break;
	}
    }
    
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
	// A click on header_image matches a case that does nothing.
	switch (v.getId()) {
	case R.id.header_image:
	    break;
	}
    }

    @Override
    protected void onDestroy() {
	// The loading dialog is dismissed only if one was ever created. The service and receiver set
	// up in initData are released here.
	super.onDestroy();
	if (loadingDialog!=null) {
	    loadingDialog.dismiss();
	}
	JPushInterface.init(FamilyActivity.this);
	LogUtils.log("family --被消灭了");
	unbindService(recorderConnection);
	// 注销消息接收器
	unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onPause() {
	super.onPause();
	isForeground = false;
    }

    @Override
    public void onRecorderStart() {
	showToast("开始录音");
	startCountdown();
    }

    @Override
    public void onRecorderStop(boolean sendOk) {
	// 取消对话框
	loadingDialog.dismissDialog();
	LogUtils.log(sendOk + "");
	// sendOk is false when onTouch counted fewer than 2 seconds, so only recordings long enough
	// are uploaded.
	if (sendOk) {
	    sendRecording();
	}
    }

    /**
     * 同步取数据的监听
     */
    @Override
    public void onRefresh() {
	// Puts back the listener whose task initSync set to FamilyRefreshTask.
	syncManager.setListener(syncListener);
    }

    @Override
    protected void onResume() {
	super.onResume();
	isForeground = true;
	// The fetch runs on every return to the foreground, not just on first creation.
	fetchNewMessages();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
	super.onStart();
	// The alias is set on each start, and its result arrives in gotResult.
	initJPush();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	// On ACTION_DOWN, a dialog and a new recording start only when the recorder is not already
	// recording. On ACTION_UP, the seconds counted so far decide the outcome. For example, 1 is
	// below 2, so stopRecorder(false) runs and a toast is shown, while 5 calls stopRecorder(true).
	// Returning false leaves the event unconsumed.
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    LogUtils.log("你按下了录音。。。");
	    recordButton.setText("松开发送");// 换文字
	    boolean recording = recorder.isRecording();
	    if (!recording) {
		loadingDialog = new CountdownDialog(FamilyActivity.this, "FamilyActivity",R.style.CountdownDialog);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		startRecorder();
	    }
	    break;
	case MotionEvent.ACTION_UP:
	    LogUtils.log("你录音完毕了。。。");
	    recordButton.setText("请按住说话");
	    // 本地录音的秒数
	    recordDuration = recordSeconds;
	    // 重置录音计数器
	    recordSeconds = 20;
	    // 如果录音的时间小于允许说话的最短时间，就取消录音
	    if (recordDuration < 2) {
		ToastUtils
			.showShort(getApplicationContext(), "录音时间太短，发送失败");
		stopRecorder(false);// 没有录够
	    } else {
		stopRecorder(true);
	    }
	    break;
	}
	return false;
    }

    /**
     * 注册透传消息广播
     */
    public void registerMessageReceiver() {
	// Listens only for broadcasts with the action "receiveMessage"; onDestroy unregisters it.
	messageReceiver = new FamilyMessageReceiver(FamilyActivity.this);
	IntentFilter filter = new IntentFilter();
	filter.addAction("receiveMessage");
	registerReceiver(messageReceiver, filter);
    }

    private void sendRecording() {
	// recordPath is the path startRecorder stored. Without an online row, nothing is uploaded.
	recordFile = new File(recordPath);
	if (onlineInfo == null) {
	    LogUtils.log("空的");
	    return;
	} else {
	    LogUtils.log(onlineInfo.toString());
	}
	// The numeric account type is sent as text, so type 1 becomes "1".
	appConnectSendWeibo(onlineInfo.getReceiveAccount(),
		onlineInfo.getAccountType() + "", onlineInfo.getPhoneImei(),
		recordFile, 1, null);
    }

    /**
     * 本地保存一条聊天记录
     */
    public FamilyMessageInfo saveNewMessage(int createTime, String mediaUrl,
	    int sendStatus, String messageType, String mediaLength,
	    int newMessage
	    ) {
	// Copies the account, IMEI and nicknames from onlineInfo, so onlineInfo must be non-null. The
	// record is saved through a new FamilyMessageDao and returned.
	FamilyMessageInfo info = new FamilyMessageInfo();
	info.setAccountType(onlineInfo.getAccountType());
	info.setCreateTime(createTime);
	info.setMediaUrl(mediaUrl);
	info.setPhoneImei(onlineInfo.getPhoneImei());
	info.setReceiveAccount(onlineInfo.getReceiveAccount());
	info.setSendStatus(sendStatus);
	info.setMessageType(messageType);
	info.setReceiveNickName(onlineInfo.getReceiveNickName());
	info.setMediaLength(mediaLength);
	info.setNewMessage(newMessage);
	info.setPhoneNickName(onlineInfo.getPhoneNickName());
	FamilyMessageDao messageDao = new FamilyMessageDao(FamilyActivity.this);
	messageDao.saveMessage(info);
	return info;
    }

    /**
     * 开始录音
     */
    public void startRecorder() {
	// 取得录音的绝对路径
	recordPath = FileUtils.createRecordFile(WemeUtils
		.getDeviceId2(FamilyActivity.this));
	// The path is stored in recordPath before recording starts, so sendRecording can open the file
	// after the stop.
	recorder.startRecording(recordPath);
    }

    /**
     * 停止录音
     */
    public void stopRecorder(boolean enough) {
	// The flag is passed through to the recorder; onRecorderStop later receives whether to send.
	recorder.stopRecording(enough);
    }

    /**
     * 开始录音计时
     */
    private void startCountdown() {
	// The counter is zeroed when the recorder reports its start, and a MessagePollingThread is
	// then started with this activity.
	recordSeconds = 0;
	new MessagePollingThread(FamilyActivity.this).start();
    }

    /**
     * 通知Handler消息更新
     */
    final void notifyHandler() {
	Message msg = new Message();
	// The handler receives the value 3 as msg.what.
	msg.what = 3;
	handler.sendMessage(msg);
    }

    /**
     * 获取新消息
     */
    void fetchNewMessages() {
	// The row is re-read from the database each time, so a row written by saveOnlineInfo is used.
	// With no row, nothing is requested.
	onlineInfo = onlineInfoDao.queryOnLine();
	if (onlineInfo == null) {
	    return;
	}
	LogUtils.log("获取新消息走起---" + onlineInfo.toString());
	try {
	    // The callback is given code 7. Any exception thrown while building or sending the request
	    // is dropped silently.
	    FamilyMessageCallback callback = new FamilyMessageCallback(
		    FamilyActivity.this,
		    7);
	    ConnectApi.getConnMessages(FamilyActivity.this, onlineInfo
		    .getPhoneImei(), onlineInfo.getReceiveAccount(), callback);
	} catch (Exception e) {
	}
    }

    /**
     * 保存连线信息并获取新消息
     */
    private void saveOnlineInfo(String message) {
	// This local DAO shadows the field of the same name.
	OnLineDao onlineInfoDao = new OnLineDao(FamilyActivity.this);
	OnLineInfo info = onlineInfoDao.queryOnLine();
	
	OnLineInfo item=getOnline(message);
	// With no local row, the parsed sender is saved with this device's id as its IMEI. Otherwise
	// only the type, nickname and account are overwritten, and the stored IMEI is kept. A failed
	// parse writes nothing.
	if (item == null) {
	    LogUtils.log("连线信息为空，未保存");
	} else if (info == null) {
	    item.setPhoneImei(WemeUtils.getDeviceId2(FamilyActivity.this));
	    onlineInfoDao.saveOnLine(item);
	} else {
	    info.setAccountType(item.getAccountType());
	    info.setReceiveNickName(item.getReceiveNickName());
	    info.setReceiveAccount(item.getReceiveAccount());
	    onlineInfoDao.updateOnLine(info);
	}
	fetchNewMessages();
    }

    /**
     * 提示对话框
     */
    private void showTipDialog(String tips) {
	// Builds a one-button dialog. The second tip line is hidden, and the button's listener
	// receives the dialog.
	View dialogView = LayoutInflater.from(FamilyActivity.this).inflate(
		R.layout.dialog_custom_layout, null);
	final Dialog dialog = new Dialog(FamilyActivity.this,
		R.style.CustomProgressDialog);
	dialog.setContentView(dialogView);
	// The width is two thirds of the screen width App keeps, using integer division. For
	// example, 1080 gives 720.
	dialog.getWindow().setLayout(App.getInstance().getAppHelper().width * 2 / 3,
		LayoutParams.WRAP_CONTENT);
	dialog.getWindow().setGravity(Gravity.CENTER);
	dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
	dialog.show();
	TextView textView = (TextView) dialogView.findViewById(R.id.tv_tip_one);
	TextView textTwo = (TextView) dialogView.findViewById(R.id.tv_tip_two);
	textTwo.setVisibility(View.GONE);
	TextView okTextView = (TextView) dialogView
		.findViewById(R.id.tv_exit_yes);
	textView.setText(tips);
	okTextView.setText("我知道了，么么哒");
	okTextView.setOnClickListener(new DismissDialogClickListener(
		FamilyActivity.this, dialog));
    }

    /**
     * 根据时间进行排序
     */
    private void sortMessages(List<FamilyMessageInfo> messageList2) {
	// Sorts in place in the reverse of FamilyMessageInfo's natural ordering.
	Collections.sort(messageList2, Collections.reverseOrder());
    }

    /**
     * 向服务器请求历史消息，保存到本地并显示在聊天列表
     */
    void processMessages(List<FamilyMessageInfo> historyList) {
	// The history list is handed to a FamilyHistoryTask thread rather than processed on the
	// caller's thread.
	new FamilyHistoryTask(FamilyActivity.this, historyList).start();
    }

    /**
     * 初始化极光监听
     */
    private void initJPush() {
	LogUtils.log(WemeUtils.getDeviceId2(FamilyActivity.this));
	// The alias is this device's id and the tags are null; the result returns to gotResult on this
	// activity.
	JPushInterface.setAliasAndTags(FamilyActivity.this,
		WemeUtils.getDeviceId2(FamilyActivity.this), null,FamilyActivity.this);
    }

    /** 初始化同步执行对象和监听对象 */
    private void initSync() {
	// Creates the manager and a listener whose task is FamilyRefreshTask, and registers the
	// listener right away.
	syncManager = new SyncManager();
	syncListener = new SyncListener();
	syncListener.setTask(new FamilyRefreshTask(FamilyActivity.this));
	syncManager.setListener(syncListener);
    }

}
