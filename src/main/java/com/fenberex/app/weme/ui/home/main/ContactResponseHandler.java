/*
 * Handles the server replies for three requests made for the home fragment, choosing the branch
 * from requestType, and acts only on replies whose parsed error code is 0. Profile replies fill
 * owner.myDetail and its avatar, nickname and mobile views, then persist the profile on a separate
 * thread. SMS-config replies show or hide the remaining-count badge. Friend replies merge the
 * first returned friend into owner.contactFriends and start a ContactSyncTask in mode 2 to rewrite
 * the stored contacts.
 */
package com.fenberex.app.weme.ui.home.main;

import java.io.File;
import java.util.List;

import android.view.View;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 个人信息、短信配置及联系人请求回调
 */
class ContactResponseHandler extends HttpCallback {
	final HomeFragment owner;
	/**
	 * Must be set before the request is sent; ContactSyncTask sets 2 for its account lookup, and 0
	 * is the default.
	 */
	int requestType = 0; //请求类型0:个人信息 1:短信配置信息 2:友好联系人
	
	ContactResponseHandler(HomeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		if(ErrorCodeUtils.parseErrorCode(response) == 0) {
			switch(requestType) {
			case 0:
				owner.myDetail = ResponseParser.parseMyDetailInfo(response);
				if (ObjectUtils.isEmpty(owner.myDetail)) {
					ToastUtils.showShort(owner.context,"");
				} else {
					// A profile without a head image name falls back to the logged-in user's head
					// image, if there is one.
					if(owner.myDetail.userHeadName==null){
						if(App.getInstance().getUserInfo().headImage!=null){
							owner.myDetail.userHeadName = App.getInstance().getUserInfo().headImage;
						}
					}
					String headPath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
					String headUrl = owner.myDetail.getUserHeadName();
					
					WemeUtils.loadImage(owner.avatarView, headUrl, headPath);
					owner.nicknameView.setText(owner.myDetail.nickname);
					// An empty mobile or the value "0" shows as a blank field.
					if(ObjectUtils.isEmpty(owner.myDetail.mobile)||"0".equals(owner.myDetail.mobile)){
						owner.mobileView.setText("");
					}else{
						owner.mobileView.setText(owner.myDetail.mobile);
					}
					owner.myDetail.setAccountID(App.getInstance().getUserInfo().getAccountID());
					MyDetailInfo myDetail = owner.myDetail;
					// The DAO write runs off the main thread, while the same object stays in
					// owner.myDetail.
					Thread thread = new UserInfoUploadThread(this,myDetail);
					thread.start();
				}
				break;
			case 1:
				//获取短信配置信息
				String limitNum = ResponseParser.parseNewsmsLimitCount(response);
				if(!StringUtils.isEmpty(limitNum)){
					// A count of "0" hides the badge and any other value is shown; an empty value
					// leaves the badge as it was.
					if("0".equals(limitNum)){
						owner.extraTextView.setVisibility(View.GONE);
					}else{
						owner.extraTextView.setText(limitNum);
						owner.extraTextView.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 2:
				//请求成功后写入文件
				WemeUtils.putPreferenceLong(App.getInstance().getApplicationContext(), "contact_tt", System.currentTimeMillis());
				List<ContactFriendsInfo> friendList = ChannelJsonParser.parseContactFriends(response);
				if(!ObjectUtils.isEmpty(friendList)){
					// Only the first friend in the reply is used. Its mobile is matched against
					// owner.phoneNumbers, which ContactSyncTask fills before it sends this
					// request, so the local contact name can be copied onto it.
					if(!ObjectUtils.isEmpty(friendList)&&!ObjectUtils.isEmpty(friendList.get(0))){
						for(int i =0;i<owner.phoneNumbers.size();i++){
							if(friendList.get(0).mobile.equals(owner.phoneNumbers.get(i).phoneNumber)){
								friendList.get(0).setPhoneName(owner.phoneNumbers.get(i).phoneName);
							}
						}
						((List)owner.contactFriends).add(friendList.get(0));
					}
				    new ContactSyncTask(owner,2).execute();//保存联系人到数据库
				}
				break;
			}
		} else {
			if(requestType==0){
				
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, String response, Throwable error) {
	}

	@Override
	public void onFinish() {
	}

}
