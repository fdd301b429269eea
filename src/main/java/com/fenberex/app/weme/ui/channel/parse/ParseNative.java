/*
 * Loads a province and city JSON array from an app asset and indexes it into three maps for
 * lookups. fetchCityInfos gets the text through initJsonData, then walks each province and the
 * cities in its "list". It returns the maps in a fixed order that callers index by position.
 */
package com.fenberex.app.weme.ui.channel.parse;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseNative {
	public static List<Map<String, String[]>> fetchCityInfos(Context context, String fileName) {
		StringBuffer sb = initJsonData(context, fileName);
		if (sb != null) {
			String data2 = sb.toString();
			// Result order: index 0 maps "provice" to all province names, index 1 maps a province
			// name to its city names, and index 2 maps a province name plus a city name to codes.
			// If parsing throws, the list stays empty, because the maps are added only after the
			// loop finishes.
			List<Map<String, String[]>> list = new ArrayList<>();

			try {
				Map<String, String[]> AllProviceMap = new HashMap<String, String[]>();
				Map<String, String[]> AllProviceToCityMap = new HashMap<String, String[]>();
				Map<String, String[]> AllCityToCodeMap = new HashMap<String, String[]>();

				JSONArray AllCityInfosJsonArray = new JSONArray(data2);
				int proviceNumber = AllCityInfosJsonArray.length();
				String[] proviceNames = new String[proviceNumber];
				for (int i = 0; i < proviceNumber; i++) {
					JSONObject proviceJsonObject = AllCityInfosJsonArray.getJSONObject(i);
					proviceNames[i] = proviceJsonObject.getString("name");
					JSONArray AllCityJsonArray = proviceJsonObject.getJSONArray("list");
					int cityNumber = AllCityJsonArray.length();
					String[] cityNames = new String[cityNumber];
					String[] cityCode = new String[cityNumber];
					for (int j = 0; j < cityNumber; j++) {
						JSONObject CityJsonObject = AllCityJsonArray.getJSONObject(j);
						cityNames[j] = CityJsonObject.getString("name");
						cityCode[j] = CityJsonObject.getString("code");
						// The key joins the two names with no separator, so "A" + "X" gives "AX".
						// The value is the province's shared cityCode array, which holds every
						// code of that province in city order and is still being filled as the
						// loop goes on.
						AllCityToCodeMap.put(proviceNames[i] + cityNames[j], cityCode);
					}
					// The city names array is in the same order as cityCode, so index j in one
					// matches index j in the other.
					AllProviceToCityMap.put(proviceNames[i], cityNames);
				}
				AllProviceMap.put("provice", proviceNames);
				list.add(AllProviceMap);
				list.add(AllProviceToCityMap);
				list.add(AllCityToCodeMap);
				return list;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return list;
		}
		return null;
	}

	/**
	 * Reads the asset as UTF-8 text in 1024-character chunks. On an I/O error the text read so far
	 * is returned, possibly empty, never null.
	 */
	public static StringBuffer initJsonData(Context context, String fileName) {// 读取assets文件内容
		StringBuffer sb = new StringBuffer();
		try {
			InputStream is = context.getAssets().open(fileName);
			InputStreamReader reader = new InputStreamReader(is, "utf8");
			int len = -1;
			char[] buf = new char[1024];
			while ((len = reader.read(buf)) != -1) {
				sb.append(buf, 0, len);
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}
}
