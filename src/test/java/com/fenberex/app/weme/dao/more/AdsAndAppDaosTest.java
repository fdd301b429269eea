/*
 * Checks that the ad DAO keeps only the latest saved ad and gives null before any is saved. Also
 * checks that the app-list DAO reads apps by type and gives null for a type never saved.
 */
package com.fenberex.app.weme.dao.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fenberex.app.weme.dao.ads.AdsInfoDao;
import com.fenberex.app.weme.domain.more.AdsInfo;
import com.fenberex.app.weme.domain.more.AppInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAppDaosTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void onlyTheLatestAdIsKept() {
		AdsInfoDao dao = new AdsInfoDao(context);
		assertNull(dao.getAdsInfo());
		AdsInfo old = new AdsInfo();
		old.setUrl("http://old");
		dao.saveAdsInfo(old);
		AdsInfo latest = new AdsInfo();
		latest.setUrl("http://new");
		dao.saveAdsInfo(latest);

		assertEquals("http://new", dao.getAdsInfo().getUrl());
	}

	@Test
	public void appsAreReadByType() {
		AppInfoDao dao = new AppInfoDao(context);
		AppInfo map = new AppInfo();
		map.setAppName("map");
		AppInfo music = new AppInfo();
		music.setAppName("music");
		dao.saveAppInfos(Arrays.asList(map), 1);
		dao.saveAppInfos(Arrays.asList(music), 2);

		assertEquals("map", dao.getAppInfos(1).get(0).getAppName());
		assertEquals(1, dao.getAppInfos(2).size());
		// Type 3 was never saved, so the result is null rather than an empty list.
		assertNull(dao.getAppInfos(3));
	}
}
