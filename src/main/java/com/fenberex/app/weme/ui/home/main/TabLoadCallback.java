/*
 * Shared response handler for HomeChannelFragment's requests, with tabType deciding how a
 * successful body is used. Type 0 is a search that, depending on the host's searchType, parses
 * groups or anchors into the results list. Only type 0 shows and hides the loading dialog, which
 * requires host.context to be a HomeActivity. Type 1 builds the search history, and type 2
 * refreshes the stored user's third-party model and brand fields before rebuilding the tabs.
 */
package com.fenberex.app.weme.ui.home.main;

import android.view.View;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class TabLoadCallback extends HttpCallback {
	final HomeChannelFragment host;
	int tabType;

	public TabLoadCallback(HomeChannelFragment host, int type) {
		this.host = host;
		tabType = type;
	}

	@Override
	public void onStart() {
		if (tabType == 0) {
			((HomeActivity) host.context).showLoadingDialog();
		}
	}

	@Override
	public void onSuccess(int code, String s) {
		super.onSuccess(code, s);
		int errorcode = ErrorCodeUtils.parseErrorCode(s);
		// A non-zero error code in the body gets one generic toast, whatever the tabType.
		if (errorcode == 0) {
			switch (tabType) {
			case 0:
				if (host.searchType == 0) {
					List<GroupListInfo> list = ChannelJsonParser
							.parseGroupList(s);
					if (ObjectUtils.isEmpty(list)) {
						ToastUtils.showShort(host.context, "未搜索到内容！");
					} else {
						// The shared results list is switched to the group adapter and the cancel
						// view hidden before the groups are set.
						host.searchResultList.setAdapter(host.groupAdapter);
						host.searchCancelView.setVisibility(View.GONE);
						host.groupAdapter.setGroups(list, false);
						host.bindGroupList(list);
					}
				} else if (1 == host.searchType) {
					List<AnchorListInfo> list2 = ChannelJsonParser
							.parseAnchorList(s);
					if (ObjectUtils.isEmpty(list2)) {
						ToastUtils.showShort(host.context, "未搜索到内容！");
					} else {
						host.searchResultList.setAdapter(host.channelAdapter);
						host.searchCancelView.setVisibility(View.GONE);
						host.channelAdapter.updateAnchors(list2, false);
						host.bindAnchorList(list2);
					}
				} else if (2 == host.searchType) {

				}
				break;
			case 1:
				// Only entries whose actionType is "4" or "5" are copied into keyList, which is
				// appended to rather than replaced, so entries from earlier responses remain.
				host.keyHistory = ChannelJsonParser.parseUserKeys(s);
				if (ObjectUtils.isEmpty(host.keyHistory)) {
					host.searchCancelView.setVisibility(View.GONE);
				} else {
					for (int i = 0; i < host.keyHistory.size(); i++) {
						if ("4".equals(host.keyHistory.get(i).actionType)
								|| "5".equals(host.keyHistory.get(i).actionType)) {
							host.keyList.add(host.keyHistory.get(i));
						}
					}
					if (!ObjectUtils.isEmpty(host.keyList)) {
						// keyResults is rebuilt from non-null keyList entries and stops at six;
						// with ten matching entries only the first six are shown.
						// ChannelItemClickListener reads this list by row position.
						host.keyResults = new ArrayList<UserKeyInfo>();
						for (int i = 0; i < host.keyList.size(); i++) {
							if (!ObjectUtils.isEmpty((Object) host.keyList.get(i))) {
								host.keyResults.add(host.keyList.get(i));
								if (host.keyResults.size() >= 6) {
									break;
								}
							}
						}
						if (!ObjectUtils.isEmpty(host.keyResults)) {
							host.searchResultList.setAdapter(host.historyAdapter);
							host.historyAdapter.updateItems(host.keyResults, false);
							host.searchResultList
									.setOnItemClickListener(new ChannelItemClickListener(this));
						}
					}
				}
				break;
			case 2:
				// The parsed isThirdModel and brandType are copied onto the in-memory user and
				// saved through UserDao before setupTabs uses them.
				UserInfo info = ResponseParser.parseUserInfo(s);
				String isThirdModel = info.isThirdModel;
				String brandType = info.brandType;
				UserInfo user = App.getInstance().getUserInfo();
				user.isThirdModel = info.isThirdModel;
				user.brandType = info.brandType;
				UserDao dao = new UserDao(host.context);
				dao.updateUser(user);
				host.setupTabs(isThirdModel, brandType);
				break;
			default:
				break;
			}
		} else {
			ToastUtils.showShort(host.context, "主人，获取列表失败了。");
		}
	}

	/**
	 * Transport failures produce no message for any tabType.
	 */
	@Override
	public void onFailure(int code, String s, Throwable throwable) {

	}

	@Override
	public void onFinish() {
		// Mirrors onStart: only searches open the dialog, so only they close it.
		if (tabType == 0) {
			((HomeActivity) host.context).dismissLoadingDialog();
		}
	}
}
