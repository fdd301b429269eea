/*
 * Shows the user's contact friends. The cached list from ContactFriendsDao is put in the adapter
 * first; then loadContacts reads the device's contact phone numbers and, when online, uploads them
 * through AccountApi.uploadContacts, handing the reply to ContactFriendsCallback.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ContactFriendsDao;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ContactFriendsAdapter;
import com.fenberex.app.weme.utils.ContactUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 通讯录
 */
public class ContactsFriensActivity extends BaseActivity {

	private ListView listView;
	ContactFriendsAdapter contactsAdapter;
	ContactFriendsDao contactDao;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		listView = (ListView) contentView.findViewById(R.id.contacts_list);
		contactsAdapter = new ContactFriendsAdapter(this);
		listView.setAdapter(contactsAdapter);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_contact_friends, null);
	}

	@Override
	protected void bindListeners() {
		
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
		titleBar.setTitleText("通讯录朋友");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		contactDao = new ContactFriendsDao(this);
		List<ContactFriendsInfo> friendList = contactDao.queryByUser(App.getInstance().getUserInfo().accountID);
		// A null or empty cache leaves the adapter as it was built.
		if(!ObjectUtils.isEmpty(friendList)){
			contactsAdapter.setFriends(friendList);
		}
		// Runs after the cache is displayed, so the cached rows are on screen before any upload
		// starts.
		loadContacts();
	}
	
	private void loadContacts() {
		//联系人的列表信息
		if(NetworkUtils.isNetworkAvailable(this)){
			List<String> nums = ContactUtils.getContactPhones(this);
			// A null or empty phone list shows a toast and skips the upload.
			if(nums!=null&&!nums.isEmpty()){
				AccountApi.uploadContacts(this, App.getInstance().getUserInfo().getAccountID(), nums,
						new ContactFriendsCallback(this));
			}else{
				showToast("主人，您的手机通讯录没有联系人哦");
			}
		}else{
			// When offline, contacts are not read and nothing is uploaded.
			ToastUtils.showShort(this, "网络出错");
		}
	}

}
