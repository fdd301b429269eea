/*
 * Shows the details of one anchor channel, identified by the channelNum extra, and lets the user
 * report it or open its QR code screen. initViews reads the channel number, requests that
 * channel's info with a StarChannelDetailCallback tagged 3, and builds the image options for the
 * logo. The report and code buttons do nothing while anchorDetails is empty, and both use its
 * first element. finishWithDeleteResult hands the position received in the position extra back to
 * the caller as a result.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorDetailInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class StarChannelDetailActivity 
    extends BaseActivity 
    implements View.OnClickListener {
    /**
     * Starts empty. onClick returns early while it is empty and otherwise reads only element 0.
     */
    public List<AnchorDetailInfo> anchorDetails = new ArrayList<AnchorDetailInfo>();
    public String                 channelNumber;
    public String                 introText;
    TextView	                  titleView;         //名称
    TextView	                  subtitleView;      //昵称
    TextView	                  catalogView;       //类型
    TextView	                  hostNameView;      //主播名称
    TextView	                  fansView;          //我的粉丝
    TextView	                  fansCountView;     //粉丝总数
    TextView	                  nameView;          //频道名称
    TextView	                  introView;         //简介
    TextView	                  onlineCountView;   //在线/总数
    private LinearLayout infoLayout;//主播信息
    private TextView             channelNumView;
    Bitmap         logoBitmap; //logo
    ImageView      logoView;         //logo
    ImageView      avatarView;         //主播头像
    TextView	             userCountView;     //用户数
    /**
     * Copied from the position extra in initData and handed back by finishWithDeleteResult. It
     * stays null when that extra is missing or empty.
     */
    private String                deletePosition;//删除位置
    TextView	             adminView;       //主播敬称
    com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    @Override
    protected void initViews(Bundle savedInstanceState) {
	titleView = (TextView)rootView.findViewById(R.id.anchor_detail_item_name);
	subtitleView = (TextView)rootView.findViewById(R.id.anchor_detail_item_nickname);
	catalogView = (TextView)rootView.findViewById(R.id.anchor_detail_item_catalog_name);
	hostNameView = (TextView)rootView.findViewById(R.id.anchor_detail_item_admin_name);
	fansView = (TextView)rootView.findViewById(R.id.anchor_detail_item_my_fans);
	nameView = (TextView)rootView.findViewById(R.id.anchor_detail_item_channel_name);
	introView = (TextView)rootView.findViewById(R.id.anchor_detail_item_intro);
	logoView = (ImageView)rootView.findViewById(R.id.anchor_detail_item_logo);
	avatarView = (ImageView)rootView.findViewById(R.id.anchor_header_show_detail_image);
	userCountView     = (TextView)rootView.findViewById(R.id.anchor_user_count);
	onlineCountView = (TextView)rootView.findViewById(R.id.anchor_detail_item_channel_name_online);
	infoLayout = (LinearLayout)rootView.findViewById(R.id.anchor_detail_item_channel_name_online_layout);
	adminView = (TextView)rootView.findViewById(R.id.anchor_detail_item_channel_name_online_count);
	fansCountView = (TextView)rootView.findViewById(R.id.anchor_detail_item_fans);


	channelNumView     = (TextView)findView(R.id.anchor_detail_item_channel_num);
	// channelNumber stays null when the intent carries no extras.
	if(!ObjectUtils.isEmpty(getIntent().getExtras())){
	    channelNumber = getIntent().getExtras().getString("channelNum");
	    channelNumView.setText(channelNumber);
	}
	if(NetworkUtils.isNetworkAvailable(this)){
	    // The request is sent only when online; offline, a toast appears and no request is made.
	    StarChannelDetailCallback callback = new StarChannelDetailCallback(this, 3);
	    WeMeApi.getMicroChannelInfo(getApplicationContext(), 
		    App.getInstance().getUserInfo().accountID, 
		    channelNumber,
		    callback);
	}else{
	    ToastUtils.showShort(getApplicationContext(), "");
	}
	// One placeholder image covers loading, failure and an empty URI, and loaded images are cached
	// in memory and on disk.
	displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.showImageOnLoading(R.drawable.no_channel_img)
	.showImageOnFail(R.drawable.no_channel_img)
	.showImageForEmptyUri(R.drawable.no_channel_img)
	.build();
    }



    @Override
    protected View createContentView() {
	return mInflater.inflate(R.layout.activity_star_channel_detail, null);
    }

    @Override
    protected void bindListeners() {
	// Captures the intro text as it stands at the moment listeners are bound.
	introText = introView.getText().toString().trim();
	introView.setOnClickListener(new StarChannelDetailFollowListener(this));
	rootView.findViewById(R.id.anchor_detail_item_report).setOnClickListener(this);
	rootView.findViewById(R.id.anchor_detail_item_code).setOnClickListener(this);
	infoLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
	titleBar.setLogo(getResources().getDrawable(R.drawable.weme_logo));
	titleBar.setTitleText("");
	titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	// deletePosition is set only when the position extra is non-empty.
	if (!ObjectUtils.isEmpty(getIntent().getExtras().getString("position"))) {
	    deletePosition = getIntent().getExtras().getString("position");
	}
    }

    /**
     * 跳转回我的关注界面，并携带参数
     */
    public void finishWithDeleteResult(){
	// The result carries the deleteposition key and code RESULT_FIRST_USER + 3, so the calling
	// screen can recognise it. setResult delivers to whichever activity started this one, whatever
	// the Intent's target class.
	Intent intent = new Intent(this, MyAttentionChannelActivity.class);
	Bundle mBundle = new Bundle();
	mBundle.putString("deleteposition", deletePosition);
	intent.putExtras(mBundle);
	setResult(RESULT_FIRST_USER + 3, intent);
	finish();
    }

    @Override
    public void onClick(View v) {
	// Keeps both buttons inactive until anchorDetails holds an entry.
	if (ObjectUtils.isEmpty(anchorDetails)) {
	    return;
	}
	switch(v.getId()){
	case R.id.anchor_detail_item_report:
	    Bundle b = new Bundle();
	    // Report sends the entry's idx as channelNumber, while the code screen gets the
	    // channelNumber read from the extra.
	    b.putString("channelNumber", anchorDetails.get(0).idx);
	    ObjectUtils.startActivity(this, ReportActivity.class, b);
	    break;
	case R.id.anchor_detail_item_code:
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("starchannelinfo", anchorDetails.get(0));
	    // The value anchor makes TwoDimensionCodeActivity read the starchannelinfo extra and
	    // encode the channel with the suffix |3.
	    bundle.putString("twodimencode", "anchor");
	    bundle.putString("channelNumber", channelNumber);
	    ObjectUtils.startActivity(this, TwoDimensionCodeActivity.class, bundle);
	    break;
	}
    }
}
