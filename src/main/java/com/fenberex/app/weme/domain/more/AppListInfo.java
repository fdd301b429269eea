/*
 * Serializable pair of AppInfo lists, appList and ad, exposed as public fields with no accessors.
 */
package com.fenberex.app.weme.domain.more;

import java.io.Serializable;
import java.util.List;

/**
 * 应用列表数组
 */
public class AppListInfo implements Serializable {

	private static final long serialVersionUID = 3431122347145402494L;
	public List<AppInfo> appList;
	public List<AppInfo> ad;
}
