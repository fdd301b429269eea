/*
 * Turns server JSON replies for the ranking screens into domain objects: each method parses the
 * whole reply, takes its "RESULT" member and binds it to a type or list with fastjson. Any
 * exception is printed and swallowed, so the caller gets the method's starting value: null for the
 * two that start with null, or an empty object, empty list or two-slot array for the rest. The
 * methods share no state and can be called in any order.
 */
package com.fenberex.app.weme.ui.rank.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.domain.rank.MileageInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.domain.rank.RankCityInfo;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;

import java.util.ArrayList;
import java.util.List;

public class RankJsonParse {

	/** 解析个人明细rule **/
	public static RankDetailInfo getRankDetail(String json) {
		// Starts as null, so a malformed reply or a missing RESULT makes this method return null
		// rather than an empty object.
		RankDetailInfo rankDetail = null;
		try {
			JSONObject object = JSONObject.parseObject(json);
			// getString yields null when RESULT is absent, and the toString call then throws,
			// which the catch turns into the null return.
			String result = object.getString("RESULT").toString();
			rankDetail = JSON.parseObject(result, RankDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rankDetail;
	}

	/** 当前排行配置 **/
	public static List<RankConfigInfo> getRankConfig(String json) {
		// Null on any failure, so callers must check before iterating.
		List<RankConfigInfo> rankConfigList = null;
		try {
			JSONObject obj = JSONObject.parseObject(json);
			String result = obj.getString("RESULT").toString();
			rankConfigList = JSON.parseArray(result, RankConfigInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rankConfigList;
	}

	/** 全国排行，同城排行,查看其它用户信息 **/
	public static NationAndMonthDetailInfo getAllRank(String json) {
		// This empty instance is what comes back when parsing fails.
		NationAndMonthDetailInfo rankDetail = new NationAndMonthDetailInfo();
		try {
			JSONObject object = JSONObject.parseObject(json);
			// RESULT must be a JSON object here; it is written back to text and then bound to the
			// class.
			rankDetail = JSON.parseObject(object.getJSONObject("RESULT")
					.toJSONString(), NationAndMonthDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rankDetail;
	}

	/** 排行榜 解析result下的内容 **/
	public static RankListInfo getRankList(String json) {
		RankListInfo rankListInfo = new RankListInfo();
		try {
			JSONObject obj = JSONObject.parseObject(json);
			rankListInfo = JSON.parseObject(obj.getJSONObject("RESULT")
					.toJSONString(), RankListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rankListInfo;
	}

	/** 排行榜总任务信息 **/
	public static RankTaskInfo getRankTaskInfo(String json) {
		RankTaskInfo rankTaskInfo = new RankTaskInfo();
		try {
			JSONObject obj = JSONObject.parseObject(json);
			// toString on a JSONObject gives its JSON text, so this matches the toJSONString route
			// used above.
			String result = obj.getJSONObject("RESULT").toString();
			rankTaskInfo = JSON.parseObject(result, RankTaskInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rankTaskInfo;
	}

	/** 同城排行，所有城市 **/
	public static List<RankCityInfo> getRankCity(String json) {
		List<RankCityInfo> rankCityInfo = new ArrayList<RankCityInfo>();
		try {
			JSONObject obj = JSONObject.parseObject(json);
			// RESULT must be a JSON array for this method; an object or a missing key throws and
			// leaves the empty list.
			JSONArray array = obj.getJSONArray("RESULT");
			rankCityInfo = JSON.parseArray(array.toString(), RankCityInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rankCityInfo;
	}

	/** 解析里程信息 **/
	public static MileageInfo getMileageInfo(String content) {
		MileageInfo mileagernfo = new MileageInfo();
		try {
			JSONObject obj = JSONObject.parseObject(content);
			mileagernfo = JSON.parseObject(obj.getJSONObject("RESULT")
					.toString(), MileageInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mileagernfo;
	}


	/** 解析地址 **/
	public static String[] getAddressInfo(String content) {
		// Slot 0 holds cityCodeList and slot 1 holds powerOffHotList; either stays null when its
		// key is missing or parsing fails.
		String[] address = new String[2];
		try {
			JSONObject obj = JSONObject.parseObject(content);
			JSONObject jsonObject = obj.getJSONObject("RESULT");
			address[0] = jsonObject.getString("cityCodeList");
			address[1] = jsonObject.getString("powerOffHotList");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}
}
