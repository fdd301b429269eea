/*
 * Reads a GBK-encoded JSON asset that lists provinces, each with a city list carrying name and
 * code, and reshapes it into three lookup maps. loadAreaData gets the raw text from readAssetText
 * and returns a list holding, in order: the province names under the key "provice", a map from
 * province name to its city names, and a map keyed by province name plus city name.
 */
package com.fenberex.app.weme.ui.channel.parse;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaDataLoader {
	
	/** 获取provice，与所有市级信息绑定在一起，与所有区级信息绑定在一起 */
	public static List<Map<String, String[]>> loadAreaData(Context mContext, String fileName) {
		StringBuffer sb = readAssetText(mContext, fileName);
		List<Map<String, String[]>> list = new ArrayList<Map<String, String[]>>();
		if(null != sb) {
			String jsonVal = sb.toString();
			try {
				Map<String, String[]> proviceMap = new HashMap<String, String[]>(); // 省
				Map<String, String[]> cityMap = new HashMap<String, String[]>(); // 市
				Map<String, String[]> dataMap = new HashMap<String, String[]>(); // 地址实体
				JSONArray proviceArray = new JSONArray(jsonVal);
				int cityLength;
				int proviceLength = proviceArray.length();
				String[] cityNames;
				String[] cityData;
				String[] proviceNames = new String[proviceLength];
				JSONObject areaObj;
				JSONObject cityObj;
				JSONArray dataArray = null;
				for (int i = 0; i < proviceLength; i++) {
					areaObj = proviceArray.getJSONObject(i);
					proviceNames[i] = areaObj.getString("name");
					dataArray = areaObj.getJSONArray("list"); // 将所有的市区级信息搞出来
					cityLength = dataArray.length();
					cityNames = new String[cityLength];
					cityData = new String[cityLength];
					for (int j = 0; j < cityLength; j++) {
						cityObj = dataArray.getJSONObject(j);
						cityNames[j] = cityObj.getString("name");
						cityData[j] = cityObj.getString("code");
						// Every city of one province maps to the same cityData array, which holds
						// all of that province's codes. For example, province "A" with cities "B"
						// and "C" gives keys "AB" and "AC", and both point to B's and C's codes.
						dataMap.put(proviceNames[i] + cityNames[j], cityData);
					}
					cityMap.put(proviceNames[i], cityNames);
				}
				proviceMap.put("provice", proviceNames);
				list.add(proviceMap);
				list.add(cityMap);
				list.add(dataMap);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
			}
		} else {
			list = null;
		}
		return list;
	}
	
	public static StringBuffer readAssetText(Context context, String fileName) {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			// Blank lines are dropped and the remaining lines are joined with no separator.
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),"gbk"));
			String nextLine;
			while((nextLine = reader.readLine())!=null) {
				if(!TextUtils.isEmpty(nextLine)) {
					sb.append(nextLine);
				}
			}
		} catch (Exception e) {
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		} catch (Throwable e) {
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		} finally {
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}
		// A failed open or read returns whatever text was read so far, possibly empty, and never
		// null.
		return sb;
	}
}
