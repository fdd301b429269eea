/*
 * Submit handler for the channel-creation form. It checks the name, category, keyword, city and
 * description in a fixed order and shows a toast for the first rule that fails. When every check
 * passes, it picks a logo file and calls WeMeApi.applySecretChannel with the form text and the
 * flags and selections stored on the activity. The request's result goes to a
 * CreateChannelCallback bound to the same activity.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.StringUtils;

import java.io.File;

class CreateChannelSubmitListener implements View.OnClickListener {
	final CreateChannelActivity activity;

	CreateChannelSubmitListener(CreateChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String inputName = activity.nameEdit.getText().toString();
		String inputDesc = activity.descEdit.getText().toString();
		String category = activity.categoryText.getText().toString();
		String keyWord = activity.introEdit.getText().toString();
		String city = activity.cityText.getText().toString();
		if (StringUtils.isEmpty(inputName)) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"主人，赐个字呗。。。");
		} else if (inputName.length() > 16) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"主人，您的昵称不能超过16个字");
		} else if (StringUtils.isEmpty(category) || StringUtils.isEmpty(keyWord) || StringUtils.isEmpty(city)) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"主人，做个选择会更好的啦。。。");
		} else if (QrCodeCrypto.getByteLength(keyWord) > 8) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"主人，关键字限制4个字哦");
		} else if (StringUtils.isEmpty(inputDesc)) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"亲，要给小伙伴个说法哦。。。");
		} else if (QrCodeCrypto.getByteLength(inputDesc) > 40) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"主人，简介限制20个字哦");
		} else {
			ToastUtils.showShort(activity.getApplicationContext(),
					"频道正在创建中，请稍后...");
			// This path is used when neither candidate file below exists, and it is also the path
			// the compressed-file branch falls back to.
			String logoPath = FileUtils.LOGO_DIR + File.separator
					+ FileUtils.LOGO_FILE_NAME;
			File logoFile;
			// A chosen photo is used only when App.initialized is set; otherwise the default-logo
			// branch runs even if photoPath is set.
			if(App.initialized && !StringUtils.isEmpty(CreateChannelActivity.photoPath)){
				// 已选图片时优先使用压缩后的文件
				String compressPath = FileUtils.LOGO_DIR + File.separator
						+ "compress_" + FileUtils.LOGO_FILE_NAME;
				logoFile = new File(compressPath);
				// Order of preference: the compress_ file, then the plain logo file, then the
				// unchanged logoPath string.
				if(!logoFile.exists()){
					logoFile = new File(logoPath);
					if (logoFile.exists()) {
						logoPath =  logoFile.getAbsolutePath();
					}
				}else{
					logoPath =  logoFile.getAbsolutePath();
				}
				
			}else{
				// 未选图片时使用默认图标
				String defaultLogoPath = FileUtils.LOGO_DIR + File.separator
						+ "default_" + FileUtils.LOGO_FILE_NAME;
				logoFile = new File(defaultLogoPath);
				// The default logo is written from the channel_about_channel drawable only when
				// its file is missing, so later submits reuse the file.
				if (!logoFile.exists()) {
					Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.channel_about_channel);
					FileUtils.compressBitmapToFile(bmp, new File(defaultLogoPath),6);
					// The bitmap is recycled right after it is written, because only the file is
					// needed from here on.
					bmp.recycle();
				}
				// This re-checks the file because the write may not have produced it; in that case
				// logoPath keeps the plain logo path.
				if (logoFile.exists()) {
					logoPath = logoFile.getAbsolutePath();
				}
			}
			// selectedCounty holds the category number from the category picker, and selectedCity
			// holds the counties-table entry from the city picker.
			WeMeApi.applySecretChannel(activity,
					App.getInstance().getUserInfo().accountID, keyWord,
					activity.joinVerifyFlag, activity.inviteFlag,
					activity.selectedCounty, activity.selectedCity, inputDesc,
					inputName, logoPath, new CreateChannelCallback(
							activity));
		}
	}
}
