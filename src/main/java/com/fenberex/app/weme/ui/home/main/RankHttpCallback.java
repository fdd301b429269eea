/*
 * Handles the responses to the three requests RankHomeFragment issues and writes parsed data
 * straight into the fragment's fields and views. The type given at construction picks the branch:
 * 1 user info, 2 rank list, 3 rank config. Successful results are cached through the DAOs under
 * the current account ID. onFailure and onFinish also end the pull-to-refresh, and onFinish closes
 * the loading dialog.
 */
package com.fenberex.app.weme.ui.home.main;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.RankDetailDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 请求回调
 */
class RankHttpCallback extends HttpCallback {

	/**
	 * Fragment whose fields and views this callback reads and writes.
	 */
	final RankHomeFragment host;

	/**
	 * Request kind, matching the numbers used by RankHomeFragment.loadData.
	 */
	private int requestType = 0;

	public RankHttpCallback(RankHomeFragment host,int type) {
		super();
		this.host = host;
		this.requestType = type;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String responseStr) {
		super.onSuccess(statusCode, responseStr);
		// Only error code 0 is handled; any other code leaves the screen unchanged in this method.
		int errorCode = ErrorCodeUtils.parseErrorCode(responseStr);
		if (errorCode == 0) {// 请求成功
			host.pullToRefresh.onRefreshComplete();
			switch (requestType) {
			case 1:
				host.myDetail = ResponseParser.parseMyDetailInfo(responseStr);
				if(!ObjectUtils.isEmpty(host.myDetail)){
					if(host.myDetail != null){
						// The avatar is shown with exact scaling and memory and disk caching, or
						// with the default drawable when no URL is given.
						String imageUrl = host.myDetail.getUserHeadName();
				        if (!StringUtils.isEmpty(imageUrl)) {
				        				ImageLoader.getInstance().displayImage(imageUrl, host.headImage,
				        						new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
				        						.cacheInMemory(true)
				        						.cacheOnDisk(true)
				        						.build());
				        			} else {
				        				host.headImage.setImageResource(R.drawable.ic_user_default);
				        			}
						host.nicknameText.setText(host.myDetail.nickname);
						// The account ID is stamped before saving because loadMyDetail reads the
						// cache back by account ID.
						host.myDetail.setAccountID(App.getInstance().getUserInfo().accountID);
						MyDetailDao mdDao = new MyDetailDao(host.context);
						mdDao.saveOrUpdateMyDetail(host.myDetail);
					}
				}
				break;
			case 2:
				host.rankDetail = RankJsonParser.parseRankDetail(responseStr);
				if (!ObjectUtils.isEmpty(host.rankDetail)) {
					// 显示排名详情
					host.bindRankDetail(host.rankDetail);
					// 星级
					RankDetailDao dtDao = new RankDetailDao(host.context);
					// Sets each config's star from the detail according to config type, for
					// example type 5 takes the driver grade star. Type 0 is fixed at 3.0 and
					// unlisted types keep their star; with no configs loaded the loop runs zero
					// times.
					for (int i = 0; i < (ObjectUtils.isEmpty(host.rankConfigs) ? 0 : host.rankConfigs
							.size()); i++) {
						RankConfigInfo config = null;
						config = host.rankConfigs.get(i);
						switch (config.getType()) {
						case 8:
							config.setStar(host.rankDetail
									.getEnvironmentalIndexStar());
							break;
						case 5:
							config.setStar(host.rankDetail.getDriverGradeStar());
							break;
						case 7:
							config.setStar(host.rankDetail.getTaskIndexStar());
							break;
						case 3:
							config.setStar(host.rankDetail.getMePointStar());
							break;
						case 1:
							config.setStar(host.rankDetail
									.getAddMileageSumStar());
							break;
						case 4:
							config.setStar(host.rankDetail
									.getDriverDaysMonthStar());
							break;
						case 2:
							config.setStar(host.rankDetail
									.getMileageCostTimeStar());
							break;
						case 0:
							config.setStar(3.0f);
							break;
						}
					}
					host.rankDetail.setAccountID(App.getInstance()
							.getUserInfo().accountID);
					dtDao.saveRankDetail(host.rankDetail);
					// Rebinding pushes the new stars to the grid and caches the configs together
					// with them.
					host.bindRankConfigs(host.rankConfigs);
				}
				break;
			case 3:
				host.rankConfigs = RankJsonParser
						.parseConfigList(responseStr);
				host.bindRankConfigs(host.rankConfigs);
				// A rank detail that arrived before the configs had no list to set stars on, so it
				// is requested again.
				if (!ObjectUtils.isEmpty(host.rankDetail)) {
					RankApi.getRankList(host.context, App.getInstance().getUserInfo().accountID, new RankHttpCallback(host, 2));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFailure(int statusCode, String responseStr, Throwable error) {
		super.onFailure(statusCode, responseStr, error);
		host.pullToRefresh.onRefreshComplete();
		// Shows the message ErrorCodeUtils gives for code 11, whatever the actual failure was.
		ToastUtils.showShort(host.context, ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		((BaseActivity) host.context).dismissLoadingDialog();
		host.pullToRefresh.onRefreshComplete();
	}
}
