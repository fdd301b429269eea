/*
 * Shows a web page in the WebView from the com.tencent.smtt.sdk library, with the address chosen
 * from the launching intent. initViews reads an optional account object and adds a share button
 * when it is present. initData passes the intent extras to loadFromBundle, which either picks a
 * known page by numeric ID or appends the user's account ID, location parameters and sometimes a
 * signature to a given address. setupWebView then configures the view and loads the resulting url
 * field. A MyAccountInfo account with ID 1 or 2 gets a hidden title bar and a different
 * WebViewClient.
 */
package com.fenberex.app.weme.ui.weme;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.UrlSignUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.PluginState;
import com.tencent.smtt.sdk.WebSettings.RenderPriority;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * web源地址页面显示
 */
public class WebAccountActivity extends BaseActivity{
	WebView webView;
	/**
	 * Optional intent extra. Only MyAccountInfo instances change the URL building, the view client
	 * and the share setting.
	 */
	Serializable account;
	/**
	 * Set by loadSpecialUrl or buildAccountUrl and read once by setupWebView. It keeps its
	 * previous value when neither method assigns it.
	 */
	private String url = "";
	@Override
	protected void initViews(Bundle savedInstanceState) {
		webView = (WebView) findView(R.id.web_page);
		titleBar.setLogo(getResources().getDrawable(R.drawable.robin_left_back));
		account = getIntent().getSerializableExtra("fenberex");
		// The share button is considered only when the intent carried an account.
		if(account != null){
			addShareButton();
		}
	}

	@Override
	protected View createContentView() {
		View seriousView = mInflater.inflate(R.layout.ac_web_account, null);
		return seriousView;
	}

	@Override
	protected void bindListeners() {
		
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		loadFromBundle(bundle);
	}

	/**
	 * 配置webview设置
	 * 
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView(){
		// The default client is set first and replaced below for account IDs 1 and 2; a WebView
		// keeps only the last client set.
		webView.setWebViewClient(new WebAccountUrlViewClient(this));
		if(account != null && account instanceof MyAccountInfo){
			int accountID = ((MyAccountInfo)account).getId();
			if(accountID == 1 || accountID == 2){
				titleBar.setVisibility(View.GONE);
				webView.setWebViewClient(new WebAccountSslViewClient(this));
			}
		}

		webView.setDownloadListener(new WebAccountDownloadListener(this));
		
		// The chrome client extension can be installed only when the extension object exists;
		// otherwise only a log line is written.
		if (webView.getX5WebViewExtension() != null) {
			Log.e("robins", "CoreVersion_FromSDK::" + webView.getX5WebViewExtension().getQQBrowserVersion());
			webView.getX5WebViewExtension().setWebChromeClientExtension(new WebAccountChromeClient(this));
		} else {
			Log.e("robins", "CoreVersion");
		}
		
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(false);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setDatabaseEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
		webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
		webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
		webSetting.setPluginState(PluginState.ON_DEMAND);
		webSetting.setRenderPriority(RenderPriority.HIGH);
		
		// This measures only the time spent in the loadUrl call, not the page load, which goes on
		// after the call returns.
		long start=System.currentTimeMillis();		
		webView.loadUrl(url);
		long end = System.currentTimeMillis()-start;
		Log.d("time-cost", "cost time: "+(end));
		// createInstance has to come before getInstance for the cookie sync.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();
		webView.setWebChromeClient(new WebChromeClient());
		
	}
	private void loadFromBundle(Bundle bundle){
		// An empty bundle or a missing mode string returns before setupWebView, so no page is
		// loaded.
		if(ObjectUtils.isEmpty(bundle)){
			return;
		}
		String str = bundle.getString(SkipKeys.skipWeb);
		if(StringUtils.isEmpty(str)){
			return;
		}
		// The mode string decides how url is built. A value matching neither key still runs the
		// setup below with the current url.
		if(str.equals(SkipKeys.skipLoc)){
			loadSpecialUrl(str,bundle);
		}else if(str.equals(SkipKeys.skipUrl)){
			buildAccountUrl(str,bundle);
		}
		bindLogoClick();
		titleBar.setTitleBarGravity(17, 17);
		setupWebView();
	}
	
	/**
	 * 加载用户已知类型地址
	 * 
	 * @param key
	 * @param bundle
	 */
	private void loadSpecialUrl(String key,Bundle bundle){
		// getInt returns the default 0 when the key is missing, so 0 means no page was chosen and
		// url stays unchanged. Cases 1 and 2 add the account ID and location parameters, and case
		// 9 adds only the account ID. Case 10 uses a fixed address and shows the title bar again.
		// Any other ID leaves url as it was.
		int id = bundle.getInt(key, 0);
		if(id == 0){
			return;
		}
		switch(id){
		case 1:
			url = "http://store.vendor.example/index.php/app/balance?accountID=" +App.getInstance().getUserInfo().accountID +WemeUtils.getLocationParams();
			titleBar.setTitleText("");
			bindLogoClick();
			break;
		case 2:
			url = "http://store.vendor.example/index.php/app/bill?accountID=" + App.getInstance().getUserInfo().accountID+WemeUtils.getLocationParams(); 
			titleBar.setTitleText("");
			bindLogoClick();
			break;
		case 9:
			String account3 = App.getInstance().getUserInfo().accountID;
			url = "http://help.vendor.example/feedback/index.html?appName=weme&accountID=" + account3;
			titleBar.setTitleText("");
			bindLogoClick();
			break;
		case 10:
			url = "http://item.m.jd.com/product/1553794.html";
			titleBar.setVisibility(View.VISIBLE);
			titleBar.setLogo(getResources().getDrawable(R.drawable.robin_left_back));
			titleBar.setTitleText("");
			bindLogoClick();
			break;
		default:
			break;
		}
	}
	private void buildAccountUrl(String u,Bundle bundle){
		// Both the address and the title come from the bundle. If the title is missing, url keeps
		// the plain bundle address without the account parameters.
		url = bundle.getString("url");
		if(StringUtils.isEmpty(url)){
			return;
		}
		String title = bundle.getString("name");
		if(StringUtils.isEmpty(title)){
			return;
		}
		
		// The account ID is joined directly onto the bundle's address, so that address is expected
		// to end where the ID value goes.
		if(account != null && account instanceof MyAccountInfo){
			int accountID = ((MyAccountInfo)account).getId();
			if(accountID==1 || accountID ==2){
				// For IDs 1 and 2 the signature covers accountID and appKey. If signing throws,
				// the exception is logged and url stays the plain address.
				try {
					String myAccountID = App.getInstance().getUserInfo().accountID;
					Map<String, String> params = null;
					params = new HashMap<String, String>();
					params.put("accountID", myAccountID);
					params.put("appKey", "");
					String sign = UrlSignUtils.sign(params);
					url = url	+myAccountID+WemeUtils.getLocationParams()+"&sign="+sign;
					
				} catch (Exception e) {
					Log.d("exception", e.getMessage());
				}
			}else{
				String myAccountID = App.getInstance().getUserInfo().accountID;
				try {
					// Other MyAccountInfo accounts also sign the GPS longitude and latitude, using
					// the three-argument sign. With no catch here, an exception propagates after
					// the finally block logs the url.
					Map<String, String> params = new HashMap<String, String>();
					params.put("accountID", myAccountID);
					params.put("longitude", String.valueOf(App.getInstance().getGpsInfo().getLon()));
					params.put("latitude", String.valueOf(App.getInstance().getGpsInfo().getLat()));
					params.put("appKey", "");
					String sign = UrlSignUtils.sign(params, "", "");
					url = url + myAccountID+WemeUtils.getLocationParams()+"&sign="+sign+"&appKey=YOUR_APP_KEY";
				} finally {
					Log.d("url", url);
					LogUtils.log(url);
				}
			}
			
		}else{
			// Accounts that are not MyAccountInfo get the ID and location parameters without a
			// signature.
			String myAccountID = App.getInstance().getUserInfo().accountID;
			url = url + myAccountID+WemeUtils.getLocationParams();
		}
		// Reached only when both the address and the title were present.
		titleBar.setTitleText(title);
	}
 
	private void addShareButton(){
		boolean isSample1 = false;
		boolean isSample2 = false;
		// Sharing is offered only if at least one of the two packages is installed, as reported by
		// WemeUtils.isPackageInstalled.
		isSample1 = WemeUtils.isPackageInstalled(this, "com.tencent.mm");
		isSample2 = WemeUtils.isPackageInstalled(this, "com.tencent.mobileqq");
		if(isSample1 || isSample2){
			boolean shareStatus = true;
			// A MyAccountInfo account turns sharing off when getIsShare() returns 0; any other
			// account type leaves it on.
			if(account instanceof MyAccountInfo)
				shareStatus = ((MyAccountInfo)account).getIsShare() != 0;
			if(shareStatus ){
				TextView actionTv = new TextView(this);
				actionTv.setText("分享");
				titleBar.addRightView(actionTv);
				titleBar.setTitleBarGravity(17, 17);
				actionTv.setOnClickListener(new WebAccountActionClickListener(this));
			}
		}
	}

	/**
	 * Makes the title-bar logo act through WebAccountBackClickListener. loadFromBundle and
	 * loadSpecialUrl both call it.
	 */
	public void bindLogoClick() {
		titleBar.setLogoOnClickListener(new WebAccountBackClickListener(this));
	}
}
