/*
 * Parses the contact-friends reply for ContactsFriensActivity. On ERRORCODE "0" the RESULT array
 * is mapped to ContactFriendsInfo objects, shown in the adapter and written to contactDao,
 * replacing the contacts stored for the signed-in account. A missing or empty array shows a "no
 * contact friends yet" toast, and any other code gets a failure toast. Network failures show a
 * network-error toast.
 */
package com.fenberex.app.weme.ui.channel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

/**
 * 通讯录好友
 */
class ContactFriendsCallback extends HttpCallback { 
	
	final ContactsFriensActivity activity;
	
	public ContactFriendsCallback(ContactsFriensActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content); 
		JSONObject obj = JSON.parseObject(content);
		if ("0".equals(obj.getString("ERRORCODE"))) {
			JSONArray jsonArray = null;
			// When RESULT is not an array, getJSONArray throws; RESULT is then shown as a text
			// message and the handler returns without touching the adapter or database.
			try {
				jsonArray = obj.getJSONArray("RESULT");
			} catch (Exception e) {
				activity.showToast(obj.getString("RESULT"));
				return;
			}
			if(jsonArray != null) {
				List<ContactFriendsInfo> jsonList = JSON.parseArray(jsonArray.toJSONString(), ContactFriendsInfo.class);
				if(jsonList.size() > 0) {
						activity.contactsAdapter.setFriends(jsonList);
						// Deleting this account's rows before saving keeps the local table a copy
						// of this reply rather than an accumulation of earlier ones.
						activity.contactDao.deleteByUser(App.getInstance().getUserInfo().getAccountID());
					    activity.contactDao.saveContacts(jsonList, App.getInstance().getUserInfo().getAccountID());
				}else{
					activity.showToast("暂无通讯录好友");
				}
			}else{
				activity.showToast("暂无通讯录好友");
			}
		} else{
			// A non-zero ERRORCODE gets a generic "fetch failed" toast rather than a message from
			// the server.
			ToastUtils.showShort(activity, "获取失败");
		}
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		activity.showToast("网络错误");
	}
	
	@Override
	public void onFinish() {
		super.onFinish();

	}
	
}
