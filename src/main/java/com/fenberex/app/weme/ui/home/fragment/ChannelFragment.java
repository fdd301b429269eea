/*
 * Hub screen of the channel section, where each tapped row opens its own channel or friends
 * activity. When data is set it also resyncs the address book at most once every 15 days. A type-1
 * LoadContactAsyncTask reloads phone numbers into PhoneInfoDB in the background and sends them to
 * the server. ContactsFriensListener records the sync time on success, names the returned friends
 * from PhoneInfoDB, collects them in list, and starts a type-2 task that rewrites
 * ContactsFriendsDB from list.
 */
package com.fenberex.app.weme.ui.home.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.db.channel.ContactsFriendsDB;
import com.fenberex.app.weme.db.channel.PhoneInfoDB;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.fenberex.app.weme.net.channel.ChannelRequesMethod;
import com.fenberex.app.weme.ui.base.DCBaseFragment;
import com.fenberex.app.weme.ui.channel.ChannelSetActivity;
import com.fenberex.app.weme.ui.channel.CreateChannelActivity;
import com.fenberex.app.weme.ui.channel.FriendSetActivity;
import com.fenberex.app.weme.ui.channel.GroupChannelActivity;
import com.fenberex.app.weme.ui.channel.ICreatedChannelActivity;
import com.fenberex.app.weme.ui.channel.IJoinedChannelActivity;
import com.fenberex.app.weme.ui.channel.MyAttentionChannelActivity;
import com.fenberex.app.weme.ui.channel.ServerChannelActivity;
import com.fenberex.app.weme.ui.channel.StarChannelActivity;
import com.fenberex.app.weme.ui.channel.WemeFriendsActivity;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParse;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.PhoneContactUtils;
import com.fenberex.app.weme.utils.ToastUtil;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道 - Fragment
 */
public class ChannelFragment extends DCBaseFragment implements View.OnClickListener{
    /**
     * Shared between ContactsFriensListener, which appends the returned friends, and the type-2
     * task, which saves them. Nothing shown here clears it between syncs.
     */
    public List<ContactFriendsInfo> list=new ArrayList<ContactFriendsInfo>();
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.home_frg_channel, null);
		return view;
	}

	@Override
	public void initListener() {
		view.findViewById(R.id.channel_home_groupRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_starRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_serveRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_createChannelRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_channelSetRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_myCreateChannelRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_myJoinChannelRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_myAttentionChannelRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_wemeFriendsRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_friendsSetRl).setOnClickListener(this);
		view.findViewById(R.id.channel_home_wemeFriendsRl).setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Loading data only runs the contact sync check; the rows need no data.
		checkUpdateContact();
	}

	@Override
	public void doing() {

	}

	@Override
	public void onClick(View v) {
		// Each row id maps to exactly one target activity; unknown ids fall through to default and
		// do nothing.
		switch (v.getId()) {
		/**
		 * 我创建的频道
		 */
		case R.id.channel_home_myCreateChannelRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, ICreatedChannelActivity.class);
			break;
		/**
		 * 我加入的频道
		 */
		case R.id.channel_home_myJoinChannelRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, IJoinedChannelActivity.class);
			break;
			
		/**
		 * 群频道 *
		 */
		case R.id.channel_home_groupRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, GroupChannelActivity.class);
			break;
		/**
		 * 明星频道 *
		 */
		case R.id.channel_home_starRl:
			DCGeneralUtil.forwardTargetActivity(mActivity,StarChannelActivity.class);
			break;
		/**
		 * 服务频道 *
		 */
		case R.id.channel_home_serveRl:
			DCGeneralUtil.forwardTargetActivity(mActivity,ServerChannelActivity.class);
			break;
		/**
		 * 创建频道
		 */
		case R.id.channel_home_createChannelRl:
			DCGeneralUtil.forwardTargetActivity(mActivity,CreateChannelActivity.class);
			break;
		/**
		 * 频道设置
		 */
		case R.id.channel_home_channelSetRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, ChannelSetActivity.class);
			break;
		/**
		 * 我关注的频道
		 */
		case R.id.channel_home_myAttentionChannelRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, MyAttentionChannelActivity.class);
			break;
		/**
		 * WEME好友
		 */
		case R.id.channel_home_wemeFriendsRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, WemeFriendsActivity.class);
			break;
		/**
		 * 好友设置
		 */
		case R.id.channel_home_friendsSetRl:
			DCGeneralUtil.forwardTargetActivity(mActivity, FriendSetActivity.class);
			break;
			
		default:
			break;
		}
	}


	/**
	 * 检查更新通讯录
	 */
	private void checkUpdateContact() {
		// "contact_tt" holds the time of the last successful sync in milliseconds. It defaults to
		// 0 when never written, so diff is then the whole current epoch time and a sync starts.
		long contactTimeTag =WemeUtils.getPreferenceLong(App.getInstance().getApplicationContext(),"contact_tt",0L);
		long diff = System.currentTimeMillis() - contactTimeTag;
		/**
		 * 判断是否需要更新， 如果当前时间减去上次联系人更新的时间大于等于15天那么更新，
		 * 否则不更新
		 */
		if (contactTimeTag >= 0) {
			// 15 days × 86,400,000 ms per day = 1,296,000,000 ms. A sync stored 10 days ago gives
			// a diff of 864,000,000, so no task starts.
			if (diff >= 1296000000) {
				// 1.异步加载联系人
				LoadContactAsyncTask loadContactAC = new LoadContactAsyncTask(1);
				loadContactAC.execute();
			}
		}
	}
	/**
	 * 异步加载联系人
	 */
	private class LoadContactAsyncTask extends
			AsyncTask<Void, Void, List<PhoneNumberStructure>> {
		/**
		 * Chooses the onPostExecute branch: 1 queries the server, 2 saves list locally, and any
		 * other value does nothing after loading.
		 */
		int type;
		public LoadContactAsyncTask(int i) {
			this.type=i;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected List<PhoneNumberStructure> doInBackground(Void... params) {
			// doInBackground runs for both types, so a type-2 task also rebuilds PhoneInfoDB
			// before saving list.
			PhoneInfoDB db=new PhoneInfoDB(mActivity);
		     // Clears the table first so it mirrors only the current address book; if loading
		     // yields nothing, the table stays empty.
		     db.deleteAll();
			List<PhoneNumberStructure> phoneList =PhoneContactUtils.loadContactNumber1(App.getInstance().getApplicationContext());
			if(!DCGeneralUtil.isNull(phoneList)){
				db.insert(phoneList);
			}
			// May return null or an empty list; onPostExecute checks before using it.
			return phoneList;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(List<PhoneNumberStructure> result) {
			switch (type) {
			case 1://添加好友通讯录并且插入本数据库
			if(!DCGeneralUtil.isNull(result)){
				   List<String> mobileList =new ArrayList<String>();
				  // Collects only the numbers, in load order, to send as a String array.
				  for (PhoneNumberStructure s : result) {
					  mobileList.add(s.getPhoneNumber());
				 }
				String[] phones = new String[mobileList.size()];  
				// The target array has exactly the list size, so toArray fills it and returns that
				// same array.
				String[] mobiles = mobileList.toArray(phones); 
                ContactsFriensListener listener =new ContactsFriensListener();
				// The server's reply is handled by ContactsFriensListener, which starts the type-2
				// step on success.
				ChannelRequesMethod.judgeIsWeMeAccount(App.getInstance().getApplicationContext(),App.getInstance().getUserInfo().accountID, mobiles,listener );
			}
			break;
			case 2://保存本地数据库一份联系人
				// Runs on the main thread after loading and replaces every stored friend with the
				// current list under the user's account id.
				ContactsFriendsDB cdb=new ContactsFriendsDB(mActivity);
				cdb.deleteAll();
				if(!DCGeneralUtil.isNull(list)){
					cdb.insert(list, App.getInstance().getUserInfo().accountID);
				}
				break;
			}
		}

		@Override
		protected void onCancelled() {
		}
	}
	/**
	 * 更新联系人联系人数据
	 */
	public class ContactsFriensListener extends DCStringHttpResponseListener{
		  @Override
			public void onStart() {
				super.onStart();
			}
		  @Override
		  public void onSuccess(int statusCode, String content) {
			  super.onSuccess(statusCode, content);
			  // Only error code 0 records the sync time. A failed or rejected request leaves
			  // "contact_tt" unchanged, so the next setData retries.
			  int errorCode = ErrorCodeUtil.getIntErrorCode(content);
				if (errorCode == 0) {
					   WemeUtils.putPreferenceLong(App.getInstance().getApplicationContext(), "contact_tt",System .currentTimeMillis());
					List<ContactFriendsInfo> info =ChannelJsonParse.getContacts(content);
					if(!DCGeneralUtil.isNull(info)){
						   // Every entry of the response is used. Its display name comes
						   // from the local PhoneInfoDB row with the same mobile, if one exists.
						   PhoneInfoDB db=new PhoneInfoDB(mActivity);
						   for (ContactFriendsInfo c : info) {
						   if(!DCGeneralUtil.isNull(c)){
							PhoneNumberStructure plist=db.queryByMobile(c.getMobile());
						     if(!DCGeneralUtil.isNull(plist)){
						    	 c.setPhoneName(plist.phoneName);
						     }
						        list.add(c);
						   }
						   }
					}
					// Starts even when no friends were parsed; ContactsFriendsDB is then emptied
					// and nothing is inserted.
					LoadContactAsyncTask loadContactAC = new LoadContactAsyncTask(2);
					loadContactAC.execute();
				}
		  }
		  @Override
		  public void onFailure(int statusCode, String content, Throwable error) {
			   super.onFailure(statusCode, content, error);
			   // A transport failure shows the text ErrorCodeUtil gives for code 11 and does not
			   // touch stored data.
			   ToastUtil.showToast(App.getInstance().getApplicationContext(), ErrorCodeUtil.getError(11, null));
		  }
		  @Override
			public void onFinish() {
				super.onFinish();
			}
	}
	
}
