/*
 * HTTP callback shared by the channel detail screen's requests. The requestType chosen at
 * construction picks how a successful response is handled: transfer, dissolve, loading channel
 * detail, saving edits, loading categories, or binding the channel to a key with code 101 or 102.
 * Case 2 parses the channel into the activity's channelInfo and fills every view from it. The
 * key-binding cases and the invite-code listeners read that same channelInfo, so the detail must
 * already be loaded. Key binding either adds the channel at once or pushes a join request whose
 * JoinGroupCallback adds it once that request succeeds.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.JoinChannelInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.google.zxing.WriterException;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ChannelActionCallback extends HttpCallback
{
  final GroupChannelDetailActivity activity;
  /**
   * Values with a success branch are 0, 1, 2, 5, 6, 101 and 102; PasswordConfirmClickListener
   * passes 1, InviteCodeType4ClickListener passes 101, and the other two invite-code listeners
   * pass 102. Any other value does nothing on a zero server code.
   */
  int requestType;

  public ChannelActionCallback(GroupChannelDetailActivity activity, int arg3)
  {
    this.activity = activity;
    this.requestType = arg3;
  }

  private DisplayImageOptions buildImageOptions()
  {
    // Scales the logo to the view exactly and caches it in memory and on disk; a new options
    // object is built on each call.
    return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
  }

  /**
   * The loading dialog is dismissed both here and in onFinish, so it is hidden whichever of the
   * two runs.
   */
  public void onFailure(int statusCode, String content, Throwable error) {
    super.onFailure(statusCode, content, error);
    ToastUtils.showShort(this.activity.getApplicationContext(), 
      ErrorCodeUtils.getErrorMessage(11, null));
    this.activity.dismissLoadingDialog();
  }

  public void onFinish()
  {
    super.onFinish();
    this.activity.dismissLoadingDialog();
  }

  public void onStart()
  {
    super.onStart();
    this.activity.showLoadingDialog();
  }

  public void onSuccess(int statusCode, String content)
  {
    super.onSuccess(statusCode, content);
    // The outer switch keys on the server code: 0 dispatches on requestType, 1001 and 18312 each
    // get their own fixed toast, and any other code uses getErrorMessage.
    int errorCode = ErrorCodeUtils.parseErrorCode(content);
    
    switch (errorCode)
    {
    case 0:
    	  switch (requestType)
    	    {
    	    case 0:
    	      ToastUtils.showShort(this.activity.getApplicationContext(), "\u9891\u9053\u8f6c\u79fb\u6210\u529f");
    	      // Passes 11 to notifyActionDone after a transfer; the dissolve branch below passes
    	      // 12.
    	      this.activity.notifyActionDone(11);
    	      break;
    	    case 1:
    	      ToastUtils.showShort(this.activity.getApplicationContext(), 
    	        "\u60a8\u5df2\u6210\u529f\u89e3\u6563\u4e86\u9891\u9053");
    	      this.activity.notifyActionDone(12);
    	      break;
    	    case 2:
    	        // The parsed detail is stored on the activity rather than kept locally, because
    	        // the later key-binding branches and the invite-code listeners read channelInfo.
    	        this.activity.channelInfo = ChannelJsonParser.parseGroupDetail(content);
    	        // An empty parse result is reported through getErrorMessage with code 0 and leaves
    	        // every view unchanged.
    	        if (ObjectUtils.isEmpty(this.activity.channelInfo))
    	        {
    	          ToastUtils.showShort(this.activity
    	            .getApplicationContext(), 
    	            ErrorCodeUtils.getErrorMessage(errorCode, content));
    	        }
    	        else
    	        {
    	          this.activity.channelNameView.setText(this.activity.channelInfo.getName());
    	          this.activity.titleView.setText(this.activity.channelInfo.getName());
    	          this.activity.catalogView.setText(this.activity.channelInfo.getCatalogName());
    	          // areaView and cityView are both filled from getCityName.
    	          this.activity.areaView.setText(this.activity.channelInfo.getCityName());
    	          this.activity.cityView.setText(this.activity.channelInfo.getCityName());
    	          // The owner gets owner buttons only when the local accountID is non-empty and
    	          // equals the channel's accountID; isJoined "1" and "0" both lead to
    	          // showJoinButtons, and any other value shows neither set.
    	          if (!ObjectUtils.isEmpty(App.getInstance().getUserInfo().accountID)&&App.getInstance().getUserInfo().accountID.equals(this.activity.channelInfo.getAccountID()))
    	            this.activity.showOwnerButtons();
    	          else if ("1".equals(this.activity.channelInfo.getIsJoined()))
    	            this.activity.showJoinButtons();
    	          else if ("0".equals(this.activity.channelInfo.getIsJoined()))
    	            this.activity.showJoinButtons();
    	          this.activity.bindKey = this.activity.channelInfo.getBindKey();
    	          // Only an isThirdModel of exactly "0" counts as not third model; null or any
    	          // other value gives false.
    	          boolean notThirdModel = "0".equals(App.getInstance().getUserInfo().getIsThirdModel())? true:false;
    	          // An empty bindKey leaves joinText as it was.
    	          if(!ObjectUtils.isEmpty(this.activity.bindKey)){
    	          if("4".equals(this.activity.bindKey)){
    	        	  // For bindKey "4", the first label is shown only in third model when
    	        	  // ChannelAdapter's static keyChannelNumber and mainChannelNumber are both
    	        	  // set and equal. For example, isThirdModel "1" with both numbers equal to
    	        	  // "100" picks the first label; otherwise the second one is used.
    	        	  if((!notThirdModel)&&ChannelAdapter.keyChannelNumber!=null&&ChannelAdapter.mainChannelNumber!=null&&ChannelAdapter.keyChannelNumber.equals(ChannelAdapter.mainChannelNumber))
    	        		 this.activity.joinText.setText("\u4e3b\u804a\u9891\u9053");
    	        	  else
    	        		  this.activity.joinText.setText("+\u952e\u9891\u9053");
    	          }else if("5".equals(this.activity.bindKey)){
    	        	  // For bindKey "5", the label depends only on notThirdModel.
    	        	  this.activity.joinText.setText((notThirdModel)?"++\u952e\u9891\u9053":"\u4e3b\u804a\u9891\u9053");
    	          }else{
    	        	  // Any other non-empty bindKey gets a third fixed label.
    	        	  this.activity.joinText.setText("\u5f00\u59cb\u804a\u5929");
    	          }
    	          }
    	          
    	          // Missing keywords and a missing admin name are each replaced by the same fixed
    	          // placeholder text.
    	          if (!ObjectUtils.isEmpty(this.activity.channelInfo
    	            .getKeyWords()))
    	          {
    	            this.activity.keyWordsView.setText(this.activity.channelInfo
    	              .getKeyWords());
    	          }
    	          else {
    	            this.activity.keyWordsView.setText("\u65e0");
    	          }

    	          if (!ObjectUtils.isEmpty(this.activity.channelInfo
    	            .getAdminName()))
    	          {
    	            this.activity.adminNameView.setText(this.activity.channelInfo
    	              .getAdminName());
    	          }
    	          else {
    	            this.activity.adminNameView.setText("\u65e0");
    	          }
    	          // Shows online over total members; for example, 3 online out of 20 gives "3/20".
    	          // The friend-count view shows the same pair after a fixed prefix.
    	          this.activity.memberCountView.setText(this.activity.channelInfo
    	            .getOnlineCount() + "/" + this.activity.channelInfo
    	            .getUserCount());
    	          this.activity.friendCountView.setText("\u9891\u9053\u597d\u53cb\uff1a" + 
    	            this.activity.channelInfo.getOnlineCount() + "/" + 
    	            this.activity.channelInfo.getUserCount());
    	          this.activity.introView.setText(this.activity.channelInfo
    	            .getIntroduction());

    	          // openType and isVerify are copied onto the activity for later use. Only "1" (on
    	          // image) and "0" (off image) change the matching switch view's background; other
    	          // values leave it untouched.
    	          this.activity.openType = this.activity.channelInfo
    	            .getOpenType();
    	          this.activity.isVerify = this.activity.channelInfo
    	            .getIsVerify();
    	          if ("1".equals(this.activity.openType))
    	          {
    	            this.activity.openTypeView.setBackgroundResource(R.drawable.weme_getdeposit_imageon);
    	          }
    	          else if ("0".equals(this.activity.openType))
    	          {
    	            this.activity.openTypeView.setBackgroundResource(R.drawable.weme_getdeposit_imageoff);
    	          }
    	          if ("1".equals(this.activity.isVerify))
    	          {
    	            this.activity.verifyView.setBackgroundResource(R.drawable.weme_getdeposit_imageon);
    	          }
    	          else if ("0".equals(this.activity.isVerify))
    	          {
    	            this.activity.verifyView.setBackgroundResource(R.drawable.weme_getdeposit_imageoff);
    	          }

    	          // Errors while creating the QR code are only printed, leaving qrBitmap and
    	          // qrImageView as they were. The WriterException catch must stay before the
    	          // general Exception catch.
    	          try
    	          {
    	            this.activity.qrBitmap = QrCodeCrypto.createQrCode(this.activity.channelInfo.getInviteUniqueCode(), this.activity);
    	            this.activity.qrImageView.setImageBitmap(this.activity.qrBitmap);
    	          }
    	          catch (WriterException e)
    	          {
    	            e.printStackTrace();
    	          }
    	          catch (Exception e) {
    	            e.printStackTrace();
    	          }
    	          
    	          if (!ObjectUtils.isEmpty(this.activity.channelInfo.getLogoURL())) {
    	          // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so exactly one of the
    	          // logo and the placeholder shows. The placeholder takes its text from
    	          // ChannelAdapter.abbreviateName.
    	          this.activity.logoPlaceholder.setVisibility(4);
	              this.activity.logoView.setVisibility(0);
	              ImageLoader.getInstance().displayImage(this.activity.channelInfo.getLogoURL(), this.activity.logoView, buildImageOptions(), null);
    	          }
    	          else{
    	          this.activity.logoPlaceholder.setVisibility(0);
    	          this.activity.logoView.setVisibility(4);
    	          this.activity.logoPlaceholderText.setText(ChannelAdapter.abbreviateName(this.activity.channelInfo
    	                  .getName()));
    	          }
    	        }
    	        break;
    	      
    	    case 5:
    	      if (18109 == errorCode)
    	      {
    	        ToastUtils.showShort(this.activity.getApplicationContext(), 
    	          ErrorCodeUtils.getErrorMessage(errorCode, content));
    	      }
    	      else if (531 == errorCode)
    	      {
    	        ToastUtils.showShort(this.activity.getApplicationContext(), 
    	          "\u5173\u952e\u5b57\u4e0d\u5408\u6cd5");
    	      }
    	      else
    	      {
    	        // Clears App.initialized, then sets result -1 (Activity.RESULT_OK) so the caller
    	        // sees the edit as applied before this screen closes.
    	        App.initialized = false;
    	        ToastUtils.showShort(this.activity.getApplicationContext(), 
    	          "\u4fee\u6539\u6210\u529f");
    	        this.activity.setResult(-1);
    	        this.activity.finish();
    	      }
    	      break;

    	    case 6:
    	      // The parsed categories are stored on the activity; nothing else happens in this
    	      // branch.
    	      this.activity.categories = ChannelJsonParser.parseChannelCategories(content);
    	      if (ObjectUtils.isEmpty(this.activity.categories));
    	      break;
    	    case 101:
    	        JoinChannelInfo jiaKeyJoinInfo = ChannelJsonParser.parseJoinChannel(content);
    	        // An empty isVerify skips the whole branch. "1" means the owner must approve the
    	        // join; "0" adds the channel straight away.
    	        if(!ObjectUtils.isEmpty(jiaKeyJoinInfo.isVerify)){
    	        if("1".equals(jiaKeyJoinInfo.isVerify)){
    	        	this.activity.joinText.setText("+\u952e\u9891\u9053");
    	        	GroupListInfo groupInfo = new GroupListInfo();
    	        	// When the channel's manager is the current user, the button is made clickable
    	        	// again and the break leaves the requestType switch without sending any join
    	        	// request.
    	        	if(jiaKeyJoinInfo.manager!=null&&jiaKeyJoinInfo.manager.equals(App.getInstance().getUserInfo().getAccountID())){
                        this.activity.joinText.setText("+\u952e\u9891\u9053");
                        this.activity.joinButton.setClickable(true);
                        ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054+\u952e");
                        break;
                      }else{
                    	  ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054+\u952e");
                      }
    	        	// When the user is not the manager, the channel's logo, name and number are
    	        	// copied into groupInfo and a join request is pushed. The channel is added
    	        	// under "JIAKEY" only after JoinGroupCallback sees a zero code.
    	        	if(NetworkUtils.isNetworkAvailable(this.activity)){
                        groupInfo.logoURL = this.activity.channelInfo.getLogoURL();
                        groupInfo.name = this.activity.channelInfo.getName();
                        groupInfo.number = this.activity.channelInfo.getNumber();
                        JoinGroupCallback joinCallback = new JoinGroupCallback(this.activity, "JIAKEY", groupInfo);
                        // Reads the current user's locally stored detail only to supply the gender
                        // sent with the request.
                        MyDetailInfo myDetail = new MyDetailDao(this.activity).getMyDetail(App.getInstance().getUserInfo().accountID); 
                        // Sends the request to the channel's owner account with the applyIdx
                        // parsed from this response, plus the requester's nickname, account and
                        // the channel's name, admin and city.
                        WeMeApi.pushJoinSecretChannelMessage(this.activity, this.activity.channelInfo.getAccountID(), "\u60a8\u597d\uff0c\u7533\u8bf7\u52a0\u5165\u9891\u9053", this.activity.channelInfo.getName(), App.getInstance().getUserInfo().nickName, App.getInstance().getUserInfo().accountID, jiaKeyJoinInfo.applyIdx, this.activity.channelInfo.getAdminName(), this.activity.channelInfo.getCityName(), myDetail.gender, joinCallback);
                      }else {
                          ToastUtils.showShort(this.activity.getApplicationContext(), "\u7f51\u7edc\u51fa\u9519");
                        }
    	        }else if("0".equals(jiaKeyJoinInfo.isVerify)){
    	        	this.activity.joinText.setText("+\u952e\u9891\u9053");
    	            this.activity.joinButton.setClickable(true);
    	            ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054+\u952e");
    	            GroupListInfo groupInfo = new GroupListInfo();
    	            groupInfo.logoURL = this.activity.channelInfo.getLogoURL();
    	            groupInfo.name = this.activity.channelInfo.getName();
    	            groupInfo.number = this.activity.channelInfo.getNumber();
    	            // With no approval needed, the channel is added under "JIAKEY" directly.
    	            this.activity.addChannel("JIAKEY", groupInfo);
    	          
    	        }
    	        }
    	        break;
    	    case 102:
    	        JoinChannelInfo jiaJiaKeyJoinInfo = ChannelJsonParser.parseJoinChannel(content);
    	        if(!ObjectUtils.isEmpty(jiaJiaKeyJoinInfo.isVerify)){
    	        if("1".equals(jiaJiaKeyJoinInfo.isVerify)){
    	          GroupListInfo groupInfo = new GroupListInfo();
    	          // If the manager is the current user, groupInfo is filled first. The key is then
    	          // chosen from isThirdModel: "1" selects "THIRDTYPE", anything else "JIAJIAKEY".
    	          // The channel is added under that key and the break skips the join request.
    	          if(jiaJiaKeyJoinInfo.manager!=null&&jiaJiaKeyJoinInfo.manager.equals(App.getInstance().getUserInfo().getAccountID())){
                    groupInfo.logoURL = this.activity.channelInfo.getLogoURL();
                    groupInfo.name = this.activity.channelInfo.getName();
                    groupInfo.number = this.activity.channelInfo.getNumber();
                    // thirdLogoUrl is static on ChannelHomeFragment, so this logo is visible to
                    // that screen as well.
                    ChannelHomeFragment.thirdLogoUrl = this.activity.channelInfo.getLogoURL();
                    if ("1".equals(App.getInstance().getUserInfo().getIsThirdModel())){
                        this.activity.joinText.setText("\u4e3b\u804a\u9891\u9053");
                        ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054\u4e0a\u4e3b\u804a\u9891\u9053");
                        this.activity.addChannel("THIRDTYPE", groupInfo);
                        break;
                      } else{
                    	  this.activity.joinText.setText("++\u952e\u9891\u9053");
                    	  ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054\u4e0a++\u952e");
                    	  this.activity.addChannel("JIAJIAKEY", groupInfo);
                    	  break;
                      }
                      
                  }else{
                    // For a non-manager, addChannel runs before groupInfo's fields are filled. The
                    // same isThirdModel test as above picks both the label and the key.
                    if ("1".equals(App.getInstance().getUserInfo().getIsThirdModel())){
                      this.activity.joinText.setText("\u4e3b\u804a\u9891\u9053");
                      ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054\u4e0a\u4e3b\u804a\u9891\u9053");
                      this.activity.addChannel("THIRDTYPE", groupInfo);
                    } else {
                      this.activity.joinText.setText("++\u952e\u9891\u9053");
                      ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054\u4e0a++\u952e");
                      this.activity.addChannel("JIAJIAKEY", groupInfo);
                    }
                  }
                  if (NetworkUtils.isNetworkAvailable(this.activity)){
                    groupInfo.logoURL = this.activity.channelInfo.getLogoURL();
                    groupInfo.name = this.activity.channelInfo.getName();
                    groupInfo.number = this.activity.channelInfo.getNumber();
                    // The key starts as "JIAJIAKEY" and becomes "THIRDTYPE" only for isThirdModel
                    // "1", matching the choice made just above. JoinGroupCallback calls addChannel
                    // with it once the push succeeds.
                    String key = "JIAJIAKEY";
                    ChannelHomeFragment.thirdLogoUrl = this.activity.channelInfo.getLogoURL();
                    if ("1".equals(App.getInstance().getUserInfo().getIsThirdModel())) {
                        key = "THIRDTYPE";
                      }
                    JoinGroupCallback joinCallback = new JoinGroupCallback(this.activity, key, groupInfo);
                    MyDetailInfo myDetail = new MyDetailDao(this.activity).getMyDetail(App.getInstance().getUserInfo().accountID); 
                    WeMeApi.pushJoinSecretChannelMessage(this.activity, this.activity.channelInfo.getAccountID(), "\u60a8\u597d\uff0c\u7533\u8bf7\u52a0\u5165\u9891\u9053", this.activity.channelInfo.getName(), App.getInstance().getUserInfo().nickName, App.getInstance().getUserInfo().accountID, jiaJiaKeyJoinInfo.applyIdx, this.activity.channelInfo.getAdminName(), this.activity.channelInfo.getCityName(), myDetail.gender, joinCallback);
                  }else {
                      ToastUtils.showShort(this.activity.getApplicationContext(), "\u7f51\u7edc\u51fa\u9519");
                    }
    	        }else if("0".equals(jiaJiaKeyJoinInfo.isVerify)){
    	        	// Approval is not needed here: groupInfo is filled and the channel is added at
    	        	// once under the key chosen from isThirdModel.
    	        	GroupListInfo groupInfo = new GroupListInfo();
        	          groupInfo.logoURL = this.activity.channelInfo.getLogoURL();
                      groupInfo.name = this.activity.channelInfo.getName();
                      groupInfo.number = this.activity.channelInfo.getNumber();
                      ChannelHomeFragment.thirdLogoUrl = this.activity.channelInfo.getLogoURL();
                      if ("1".equals(App.getInstance().getUserInfo().getIsThirdModel())){
                          this.activity.joinText.setText("\u4e3b\u804a\u9891\u9053");
                          this.activity.addChannel("THIRDTYPE", groupInfo);
                          ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054\u4e0a\u4e3b\u804a\u9891\u9053");
                        } else{
                      	  this.activity.joinText.setText("++\u952e\u9891\u9053");
                      	  ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba \uff0c\u60a8\u5df2\u6210\u529f\u5173\u8054\u4e0a++\u952e");
                      	  this.activity.addChannel("JIAJIAKEY", groupInfo);
                        }
    	        }
    	        }
    	        break;
    	    }

    	   
    	 // Ends the zero-code case; the inner switch's breaks only leave that switch.
    	 break;
    case 1001:
      ToastUtils.showShort(this.activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25");
      break;
    case 18312:
      ToastUtils.showShort(this.activity.getApplicationContext(), "\u4e3b\u4eba,\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86");
      break;
    // Every other nonzero code is shown through getErrorMessage.
    default:
      ToastUtils.showShort(this.activity.getApplicationContext(), 
        ErrorCodeUtils.getErrorMessage(errorCode, content));
    }
  }
}
