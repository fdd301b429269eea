/*
 * Handles server replies for linking a channel to the user's '+' key or '++' key, or for loading
 * the user's current key links, chosen by joinType 0, 1 or 2. On error code 0 it parses the reply
 * and writes the linked channel numbers into static fields of ChannelAdapter and logo URLs into
 * static fields of ChannelHomeFragment. It then sends a broadcast through the adapter and
 * refreshes the list. For types 0 and 1, a verify flag of '1' for a user who is not the manager
 * leads to a second request through getSecretChannelInfo with a GroupJoinCallback. Any non-zero
 * code only shows a failure toast.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.Toast;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 
 * 功能描述: 加入频道 回调 不需要验证，需要验证
 */
public class ChannelJoinCallback extends HttpCallback {
	/**
	 * owner supplies the context, the groups list, the joinInfo slot and the broadcast helper.
	 */
	final ChannelAdapter owner;
	/**
	 * joinType selects the branch in onSuccess.
	 */
	int joinType;
	/**
	 * position indexes owner.groups and is read only by types 0 and 1.
	 */
	int position;
	
	/**
	 * This form leaves position at 0, which suits type 2, since that branch never reads
	 * owner.groups.
	 */
	public ChannelJoinCallback(ChannelAdapter owner,int joinType){
		this.owner = owner;
		this.joinType = joinType;
	}
	public ChannelJoinCallback(ChannelAdapter owner,int joinType,int position){
		this.owner = owner;
		this.joinType = joinType;
		this.position = position;
	}
	
	@Override
	public void onSuccess(int statusCode, String responseString) {
		super.onSuccess(statusCode, responseString);
		
    	int errorCode = ErrorCodeUtils.parseErrorCode(responseString);
    	
		if(errorCode == 0){
			
			switch (this.joinType) {
			case 0://使用+键
				
				// The parsed result is stored on owner.joinInfo; its isVerify and manager fields
				// drive the branches below.
				owner.joinInfo = ChannelJsonParser.parseJoinChannel(responseString);
				
				// An empty isVerify, or any value other than '1' or '0', does nothing for this
				// type and reaches the break.
				if(!ObjectUtils.isEmpty(owner.joinInfo.isVerify)){
					if("1".equals(owner.joinInfo.isVerify)){//需要验证
						// If the current account is the channel manager, the link is completed
						// locally and the early return skips the follow-up request.
						GroupListInfo groupInfo = owner.groups.get(position);
						//当前用户是否为频道管理员
						if(owner.joinInfo.manager != null && owner.joinInfo.manager.equals(App.getInstance().getUserInfo().getAccountID())){
							Toast.makeText(owner.context, "您已成功关联+键", Toast.LENGTH_SHORT).show();
							
							// The action string tells receivers which link changed: 'JIAKEY' for
							// +, 'JIAJIAKEY' for ++, and 'THIRDTYPE' when the user's third-model
							// flag is '1'.
							owner.sendChannelBroadcast("JIAKEY",groupInfo);
							//Key频道刷新
							ChannelAdapter.keyChannelNumber = groupInfo.number;

							owner.notifyDataSetChanged();
							return;
						}
						
						ToastUtils.showShort(owner.context, "主人 ，您已成功关联+键");
						
						GroupJoinCallback groupJoinCallback = new GroupJoinCallback(
								owner, ChannelAdapter.TYPE_CHANNEL, groupInfo);
						// This + key path marks the follow-up join as an admin join, while the ++
						// path below sets the flag to false.
						groupJoinCallback.isAdminJoin = true;
						WeMeApi.getSecretChannelInfo(
								owner.context,
								App.getInstance()
										.getUserInfo()
										.accountID,
								groupInfo.getNumber(),
								groupJoinCallback);
						
					}else if("0".equals(owner.joinInfo.isVerify)){//不需要验证
						GroupListInfo groupInfo = owner.groups.get(position);
						if(groupInfo!=null){
							
							// ChannelHomeFragment.instance is read without a null check, so this
							// branch requires that the home fragment already exists.
							if(ChannelHomeFragment.instance.jiaKeyNameText != null){
								ChannelHomeFragment.instance.jiaKeyNameText.setText(groupInfo.name+"("+groupInfo.number+")");
							}
							//Adapter中的频道号码
							ChannelAdapter.keyChannelNumber = groupInfo.number;
							//更新图标
							ChannelHomeFragment.jiaKeyLogoUrl = groupInfo.logoURL;
							owner.sendChannelBroadcast("JIAKEY",owner.groups.get(position));

							owner.notifyDataSetChanged();
						}
						
					}
				}
				
				break;
			case 1://使用++键
				
				owner.joinInfo = ChannelJsonParser.parseJoinChannel(responseString);
				
				//判断是否需要验证
				if(!ObjectUtils.isEmpty(owner.joinInfo.isVerify)){
					if("1".equals(owner.joinInfo.isVerify)){//需要验证
						// For ++, the channel number and the third logo are stored before the
						// manager check, so they are set on both the manager path and the
						// follow-up request path.
						GroupListInfo groupInfo = owner.groups.get(position);
						
						// Adapter中的频道号码
						ChannelAdapter.mainChannelNumber = groupInfo.number;
						//更新图标
						ChannelHomeFragment.thirdLogoUrl = groupInfo.logoURL;

						//当前用户是否为频道管理员
						if(owner.joinInfo.manager != null && owner.joinInfo.manager.equals(App.getInstance().getUserInfo().getAccountID())){
							// A third-model flag of '1' routes the link to the main chat channel;
							// any other value, including null, takes the ++ branch.
							String isThird = App.getInstance().getUserInfo().getIsThirdModel();
							if("1".equals(isThird)){
								
								ToastUtils.showShort(owner.context, "主人 ，您已成功关联主聊频道");
								
								owner.sendChannelBroadcast("THIRDTYPE",groupInfo);
								
							}else{
								ToastUtils.showShort(owner.context, "主人 ，您已成功关联++键");
								
								owner.sendChannelBroadcast("JIAJIAKEY",groupInfo);
								
							}

							owner.notifyDataSetChanged();
							return;
						}
						
						ToastUtils.showShort(owner.context, "主人 ，您已成功关联++键");

						GroupJoinCallback groupJoinCallback = new GroupJoinCallback(owner, ChannelAdapter.TYPE_CHANNEL, groupInfo);
						groupJoinCallback.isAdminJoin = false;
						WeMeApi.getSecretChannelInfo(
								owner.context,
								App.getInstance()
										.getUserInfo()
										.accountID,
								groupInfo.getNumber(),
								groupJoinCallback);

						owner.notifyDataSetChanged();
						
					}else if("0".equals(owner.joinInfo.isVerify)){//不需要验证
						
						GroupListInfo groupInfo = owner.groups.get(position);
						
						// Adapter中的频道号码
						ChannelAdapter.mainChannelNumber = groupInfo.number;
						
						// Unlike the verified path, thirdLogoUrl is updated here only when the
						// third-model flag is '1'.
						String isThird = App.getInstance().getUserInfo().getIsThirdModel();
						
						if("1".equals(isThird)){
							//更新图标
							ChannelHomeFragment.thirdLogoUrl = groupInfo.logoURL;
							
							ToastUtils.showShort(owner.context, "您已成功关联上主聊频道");
							
							owner.sendChannelBroadcast("THIRDTYPE",groupInfo);
							
						}else{
							ToastUtils.showShort(owner.context, "您已成功关联上++键");
							
							owner.sendChannelBroadcast("JIAJIAKEY",groupInfo);

						}

						owner.notifyDataSetChanged();
					}
				}
				
				break;
				
			case 2://获取 关联的频道
				// actionType '4' carries the + key channel and '5' the ++ (main) channel in
				// customParameter; if several entries share a type, the last one wins.
				List<UserKeyInfo> userKeys = ChannelJsonParser.parseUserKeys(responseString);
				
				// An empty result skips both the static updates and the refresh.
				if(!ObjectUtils.isEmpty(userKeys)){
					
					for(int i = 0;i<userKeys.size();i++){
						UserKeyInfo userKeyInfo = userKeys.get(i);
						if(userKeyInfo.actionType.equals("4")){//Key频道
							ChannelAdapter.keyChannelNumber = userKeyInfo.customParameter;
						}
						if(userKeyInfo.actionType.equals("5")){//主ｋｅｙ频道
							ChannelAdapter.mainChannelNumber = userKeyInfo.customParameter;
						}
					}
					
					owner.notifyDataSetChanged();
				}

				break;
			}
			
		}else if(18312 == errorCode){
			ToastUtils.showShort(owner.context, "关联失败");
		}else{
			ToastUtils.showShort(owner.context, "关联失败");
		}
		
	}
	
	
	@Override
	public void onFailure(int arg0, String arg1, Throwable arg2) {
		super.onFailure(arg0, arg1, arg2);
	}
	@Override
	public void onFinish() {
		super.onFinish();
	}
	
	
}
