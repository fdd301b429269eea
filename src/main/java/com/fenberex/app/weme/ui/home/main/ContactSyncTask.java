/*
 * Reads the device's phone contacts on a background thread and stores them in owner.phoneNumbers,
 * then acts on the main thread according to mode. Mode 1 sends every contact number to the server
 * to ask which are WeMe accounts, using a ContactResponseHandler set to type 2; a non-empty reply
 * to that request starts this task again in mode 2. Mode 2 replaces the stored contact friends
 * with owner.contactFriends for the current account. Any other mode only reads the contacts.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Context;
import android.os.AsyncTask;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ContactFriendsDao;
import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.fenberex.app.weme.utils.ContactUtils2;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步查询联系人
 */
class ContactSyncTask extends AsyncTask<Void, Void, List<PhoneNumberStructure>> {
	final HomeFragment owner;
	int mode;/**1表示上传联系人号码查询WeMe账号，2表示保存联系人到数据库*/
	
	public ContactSyncTask(HomeFragment owner,int mode) {
		this.owner = owner;
		this.mode=mode;
	}
	// 耗时任务
	@Override
	protected List<PhoneNumberStructure> doInBackground(Void... params) {
		return queryContacts(params);
	}

	// 界面响应
	@Override
	protected void onPostExecute(List<PhoneNumberStructure> result) {
		onContactsLoaded(result);
	}

	protected List<PhoneNumberStructure> queryContacts(
			Void... params) {
		List<PhoneNumberStructure> phoneContacts = ContactUtils2
				.readPhoneContacts(App.getInstance()
						.getApplicationContext());
		// This field is set from the worker thread, and the response handler reads the list to
		// name the friends it gets back.
		owner.phoneNumbers = phoneContacts;
		return phoneContacts;
	}

	protected void onContactsLoaded(
			List<PhoneNumberStructure> phoneContacts) {
		switch(mode){
		case 1:
			if (!ObjectUtils.isEmpty(phoneContacts)) {
				List<String> contactList = new ArrayList<String>();
				for (PhoneNumberStructure pns : phoneContacts) {
					contactList.add(pns.getPhoneNumber());
				}
				String[] contacts = contactList
						.toArray(new String[contactList.size()]);
				Context context = App.getInstance().getApplicationContext();
				ContactResponseHandler httpCallback = new ContactResponseHandler(
						owner);
				httpCallback.requestType = 2;
				WeMeApi.judgeIsWeMeAccount(
						context,
						App.getInstance().getUserInfo()
								.accountID, contacts,
						httpCallback);
			}
		break;
		case 2:
			ContactFriendsDao conDao = new ContactFriendsDao(owner.context);
			// Rows are deleted before saving, and nothing is saved when contactFriends or the
			// account ID is empty, which leaves the table cleared. Any exception is caught and
			// ignored.
			try {
				conDao.deleteAll();
				if(!ObjectUtils.isEmpty(owner.contactFriends)&&!ObjectUtils.isEmpty(App.getInstance().getUserInfo().accountID)){
					conDao.saveContacts(owner.contactFriends, App.getInstance().getUserInfo().accountID);
				}
			} catch (Exception e) {
			}
		default:
			break;
		}
	}

	// 观察任务进度
	protected void onProgressHook(Void... arg0) {
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		onProgressHook(values);
	}

	@Override
	protected void onCancelled() {
	}
}
