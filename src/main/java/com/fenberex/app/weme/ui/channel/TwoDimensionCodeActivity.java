/*
 * Renders a QR code card for either a group channel or an anchor channel, chosen by the
 * twodimencode extra. initData builds the code content from the channelNumber extra plus a type
 * suffix, |2 for a group and |3 for an anchor. It fills the logo, catalog, admin and online/total
 * count from the matching serializable info extra, and adds a share text button to the title bar.
 * saveBitmap writes a bitmap as PNG to a fixed file under WemeUtils.storageDir.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.AnchorDetailInfo;
import com.fenberex.app.weme.domain.channel.GroupDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TwoDimensionCodeActivity 
    extends BaseActivity {
    private ImageView qrImageView;
    private ImageView logoImageView;
    private TextView catalogNameView;
    private TextView adminNameView;
    private TextView countView;
    private TextView tipView;
    private String channelNumber;
    TextView	               nameView;
    Bitmap         qrBitmap;
    String         qrContent;
    /**
     * The file name is fixed, so each save overwrites the previous image.
     */
    String savePath = WemeUtils.storageDir+ "TwoCodeImage.png" ;
    public void saveBitmap(Bitmap bm) {
	File f = new File(savePath);
	// Creates any missing parent directories and ignores the result. If they cannot be made,
	// opening the stream throws an IOException.
	f.getParentFile().mkdirs();
	// try-with-resources closes the stream on every path. IO errors are printed, not rethrown.
	try (BufferedOutputStream bos = new BufferedOutputStream (new FileOutputStream(f))) {
	    // PNG is lossless, so the quality value 100 has no effect.
	    bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
	    bos.flush();
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
	qrImageView = (ImageView)rootView.findViewById(R.id.two_code_image);
	logoImageView = (ImageView)rootView.findViewById(R.id.two_code_logo);
	catalogNameView = (TextView)rootView.findViewById(R.id.two_code_catalog_name);
	adminNameView = (TextView)rootView.findViewById(R.id.two_code_catalog_admin);
	nameView = (TextView)rootView.findViewById(R.id.two_code_catalog_channel);
	countView = (TextView)rootView.findViewById(R.id.two_code_catalog_online);
	tipView = (TextView)rootView.findViewById(R.id.two_code_tip);
    }

    @Override
    protected View createContentView() {
	return mInflater.inflate(R.layout.activity_two_dimension_code, null);
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected void initData() {
	titleBar.setLogo(getResources().getDrawable(R.drawable.weme_logo));
	titleBar.setTitleText("");
	// The share button is created here, but its listener is attached only at the end of initData.
	// If either branch returns early because its info extra is missing, the button gets no
	// listener.
	TextView textView = new TextView(this);
	textView.setText("分享");
	textView.setPadding(10, 10, 10, 10);
	textView.setGravity(Gravity.CENTER);
	textView.setTextColor(getResources().getColor(R.color.white));
	titleBar.addRightView(textView);
	titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	// Any flag other than group or anchor leaves the card unfilled, but the share listener is
	// still attached.
	String codeFlag = getIntent().getExtras().getString("twodimencode");
	channelNumber	= getIntent().getExtras().getString("channelNumber");
	if("group".equals(codeFlag)){ //频道
	    GroupDetailInfo groupInfo = (GroupDetailInfo)getIntent().getSerializableExtra("channelinfo");
	    if (ObjectUtils.isEmpty(groupInfo)) {
		return;
	    }
	    try {
		// For example, channel number 1001 gives the content 1001|2; the anchor branch would give
		// 1001|3.
		qrContent = channelNumber + "|2";
		qrBitmap  = QrCodeCrypto.createQrCode(qrContent, this);
		qrImageView.setImageBitmap(qrBitmap);
	    } catch (WriterException e) {
		e.printStackTrace();
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    // With no logo URL a placeholder background is set; otherwise the image is loaded, scaled
	    // exactly and cached.
	    if (!ObjectUtils.isEmpty(groupInfo.getLogoURL())) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
			groupInfo.getLogoURL(), 
			logoImageView, 
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build(), 
				null);
	    }else {
		logoImageView.setBackgroundResource(R.drawable.no_channel_img);
	    }
	    // Concatenating with an empty string turns a null value into the text null instead of
	    // throwing.
	    catalogNameView.setText(""+groupInfo.getCatalogName());
	    adminNameView.setText(""+groupInfo.getAdminName());
	    // For example, onlineCount 5 and userCount 20 show as 5/20.
	    countView.setText(""+groupInfo.getOnlineCount()+"/"+groupInfo.getUserCount());
	    nameView.setText(groupInfo.getName());
	    tipView.setText("扫一扫，加入我们吧！");
	} else if("anchor".equals(codeFlag)){ //主播
	    // Mirrors the group branch, but reads the public fields of AnchorDetailInfo where the
	    // group branch uses getters.
	    AnchorDetailInfo anchorDetailInfo = (AnchorDetailInfo)getIntent().getSerializableExtra("starchannelinfo");
	    if (ObjectUtils.isEmpty(anchorDetailInfo)) {
		return;
	    }
	    try {
		qrContent = channelNumber + "|3";
		qrBitmap = QrCodeCrypto.createQrCode(qrContent, this);
		qrImageView.setImageBitmap(qrBitmap);
	    } catch (WriterException e) {
		e.printStackTrace();
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    if (!ObjectUtils.isEmpty(anchorDetailInfo.logoURL)) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
			anchorDetailInfo.logoURL, 
			logoImageView, 
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build(), 
				null);
	    }else {
		logoImageView.setBackgroundResource(R.drawable.no_channel_img);
	    }
	    catalogNameView.setText(""+anchorDetailInfo.catalogName);
	    adminNameView.setText(""+anchorDetailInfo.chiefAnnouncerName);
	    countView.setText(""+anchorDetailInfo.onlineCount+"/"+anchorDetailInfo.userCount);
	    nameView.setText(anchorDetailInfo.name);
	    tipView.setText("扫一扫，关注该主播频道吧！");
	}
	/**
	 * 我要分享的点击事件
	 */

	textView.setOnClickListener(new TwoDimensionShareListener(this));
    }
}
