/*
 * Turns server responses for the ranking screens into domain objects with fastjson. Each method
 * parses the whole text, takes the value under the RESULT key, serializes it again and binds it to
 * the target class. Any exception, including a missing RESULT or malformed text, is printed and
 * swallowed, so callers get the method's starting value instead: null for the detail and config
 * parsers, an empty object or list for most others, and a two-slot array of nulls for the city
 * codes.
 */
package com.fenberex.app.weme.ui.rank.parse;

import com.alibaba.fastjson.JSON;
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

public class RankJsonParser {

    
    public static RankDetailInfo parseRankDetail(String src) {
        RankDetailInfo result =  null;
        try {
            JSONObject root = JSONObject.parseObject(src);
            // getString reads RESULT as text whatever its JSON type; if the key is absent it
            // yields null, toString throws, and the method returns null.
            String data = root.getString("RESULT").toString();
            result = JSON.parseObject(data, RankDetailInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 解析排行榜类型列表
     */
    public static List<RankConfigInfo> parseConfigList(String src) {
        List<RankConfigInfo> result = null;
        try {
            JSONObject root = JSONObject.parseObject(src);
            String data = root.getString("RESULT").toString();
            // RESULT must hold a JSON array here; parseArray yields one RankConfigInfo per
            // element.
            result = JSON.parseArray(data, RankConfigInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static NationAndMonthDetailInfo parseNationAndMonthDetail(String json) {
        NationAndMonthDetailInfo result = new NationAndMonthDetailInfo();
        
        try {
            JSONObject object = JSONObject.parseObject(json);
            // A missing RESULT makes getJSONObject return null and the next call throw, leaving
            // the freshly built empty object as the result.
            String data = object.getJSONObject("RESULT").toJSONString();
            result = JSON.parseObject(data, NationAndMonthDetailInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }

    public static RankListInfo parseRankList(String json) {
        RankListInfo rankList = new RankListInfo();
        
        try {
            JSONObject object = JSONObject.parseObject(json);
            String data = object.getJSONObject("RESULT").toJSONString();
            rankList = JSON.parseObject(data, RankListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rankList;
        
    }
    
    /**
     * json 数据转换为对象
     * @param json
     * @return
     */
    public static RankTaskInfo parseRankTask(String json) {
        // Starts from an empty RankTaskInfo so callers get an object rather than null when an
        // exception is caught.
        RankTaskInfo taskInfo = new RankTaskInfo();
        
        try {
            JSONObject object = JSONObject.parseObject(json);
            String data = object.getJSONObject("RESULT").toString();
            taskInfo = JSON.parseObject(data, RankTaskInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskInfo;
    }
    
    
    /**
     * 解析城市列表
     * @param json
     * @return
     */
    public static List<RankCityInfo> parseCityList(String json) {
        List<RankCityInfo> cityList = new ArrayList<RankCityInfo>();
        
        try {
            JSONObject object = JSONObject.parseObject(json);
            // RESULT must be a JSON array here; if parsing fails the empty ArrayList created above
            // is returned.
            String data = object.getJSONArray("RESULT").toString();
            cityList = JSON.parseArray(data, RankCityInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return cityList;
    }
    
    public static MileageInfo parseMileage(String json) {
        MileageInfo result = new MileageInfo();
        try {
            JSONObject object = JSONObject.parseObject(json);
            String data = object.getJSONObject("RESULT").toString();
            result = JSON.parseObject(data, MileageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static String[] parseCityCodes(String json) {
        String[] result = new String[2];
        try {
            JSONObject object = JSONObject.parseObject(json);
            JSONObject objs = object.getJSONObject("RESULT");
            // Slot 0 holds cityCodeList and slot 1 powerOffHotList, each as raw text; if parsing
            // stops partway, the later slots stay null.
            result[0] = objs.getString("cityCodeList");
            result[1] = objs.getString("powerOffHotList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
