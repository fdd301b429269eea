package server;

import static server.WemeServer.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the WemeServer stand-in: the rank, footprint and reward-task services (RankApi, and
 * AccountApi.getRouteList). State it reads: "rankDetail:ACCOUNT" (the account's RankDetailInfo
 * fields, scores as numbers: rochelle, monthRochelle, addMileageSum, ...), "rankConfig" (the list of
 * criteria: type, directionType, title, rule), "travels:ACCOUNT" (the account's trips, TravelInfo
 * fields, startTime in seconds), "tasks" (the reward tasks: type, rewardID, ruleName, rochell),
 * "taskDone:ACCOUNT:REWARDID"; and, shared with the other services, "nickname:ACCOUNT",
 * "friends:ACCOUNT", "friendSet:ACCOUNT" and "reward:ACCOUNT:REWARDID" (claimed).
 */
public class RankServices {

	/** The RankDetailInfo field that holds each criterion's value (its star is the field + "Star"). */
	static final String[] ITEM = { null, "addMileageSum", "mileageCostTime", "mePoint", "driverDaysMonth",
			"driverGrade", null, "taskIndex", "environmentalIndex" };

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// RankDetailInfo: the saved fields, the places in both rankings and the points to the next grade
		server.on("getRankList", p -> {
			Map<String, Object> detail = new LinkedHashMap<String, Object>(detail(state, p.get("accountID")));
			long rochelle = number(detail.get("rochelle"));
			detail.put("allRanking", place(state, p.get("accountID"), "rochelle"));
			detail.put("monthRanking", place(state, p.get("accountID"), "monthRochelle"));
			detail.put("nextGradeRochelle", String.valueOf(100 - rochelle % 100));
			return detail;
		});
		server.on("getRankConfig", p -> state.getOrDefault("rankConfig", new ArrayList<Object>()));
		server.on("requestNationRank", p -> wide(state, p.get("accountID"), "rochelle"));
		server.on("requestMonthRank", p -> wide(state, p.get("accountID"), "monthRochelle"));
		// RankListInfo for one criterion
		server.on("getUserRankInfo", p -> {
			int type = Integer.parseInt(p.get("rankType"));
			String field = type > 0 && type < ITEM.length ? ITEM[type] : null;
			if (field == null) {
				throw new WemeServer.Fail("ME18001", "no such ranking");
			}
			List<String> accounts = ranked(state, field);
			List<Object> rows = new ArrayList<Object>();
			for (String id : accounts) {
				Map<String, Object> row = row(state, p.get("accountID"), id, field);
				row.put("userAccountID", id);
				row.put("star", detail(state, id).get(field + "Star"));
				rows.add(row);
			}
			String me = p.get("accountID");
			Map<String, Object> my = detail(state, me);
			int place = accounts.indexOf(me);
			Map<String, Object> myRank = map("star", my.get(field + "Star"), "itemValue", str(my.get(field)),
					"precent", percent(accounts, me), "grade", number(my.get("rochelle")) / 100,
					"title", my.get("gradeTitle"), "distanceTask", place > 0
							? String.valueOf(number(detail(state, accounts.get(place - 1)).get(field)) - number(my.get(field)))
							: "0");
			String rule = "";
			for (Object config : (List<?>) state.getOrDefault("rankConfig", new ArrayList<Object>())) {
				Map<?, ?> c = (Map<?, ?>) config;
				if (String.valueOf(type).equals(String.valueOf(c.get("type")))) {
					rule = c.get("title") + "|" + c.get("rule");
				}
			}
			return map("rank", rows, "myRankInfo", myRank, "rankRuleText", rule);
		});
		// Footprint: the account's trips, the cities it reached, the map parameters, the km per day
		server.on("getRouteList", p -> {
			List<Map<String, Object>> trips = new ArrayList<Map<String, Object>>(travels(state, p.get("accountID")));
			Collections.sort(trips, Comparator.comparing((Map<String, Object> t) -> number(t.get("startTime"))).reversed());
			// TravelTrackActivity asks for a page of 10, ZuJiActivity (startPage "") for all
			if (p.get("startPage") != null && !p.get("startPage").isEmpty()) {
				int from = Math.min((Integer.parseInt(p.get("startPage")) - 1) * 10, trips.size());
				return new ArrayList<Map<String, Object>>(trips.subList(from, Math.min(from + 10, trips.size())));
			}
			return trips;
		});
		server.on("getArriveCity", p -> {
			Map<String, Long> first = new LinkedHashMap<String, Long>();
			for (Map<String, Object> t : travels(state, p.get("accountID"))) {
				for (String end : new String[] { "start", "end" }) {
					String city = (String) t.get(end + "CityName");
					long time = number(t.get(end + "Time"));
					if (city != null && (!first.containsKey(city) || first.get(city) > time)) {
						first.put(city, time);
					}
				}
			}
			List<Object> cities = new ArrayList<Object>();
			for (Map.Entry<String, Long> e : first.entrySet()) {
				cities.add(map("cityName", e.getKey(), "firstArriveTime", day(e.getValue())));
			}
			return cities;
		});
		server.on("getHotPoint", p -> {
			List<String> codes = new ArrayList<String>();
			List<String> ends = new ArrayList<String>();
			for (Map<String, Object> t : travels(state, p.get("accountID"))) {
				if (t.get("endCityCode") != null && !codes.contains(t.get("endCityCode"))) {
					codes.add((String) t.get("endCityCode"));
				}
				if (t.get("endLongitude") != null) {
					ends.add(t.get("endLongitude") + "," + t.get("endLatitude"));
				}
			}
			return map("cityCodeList", String.join(",", codes), "powerOffHotList", String.join(";", ends));
		});
		server.on("getSumMileageList", p -> {
			Map<String, Double> km = new TreeMap<String, Double>();
			for (Map<String, Object> t : travels(state, p.get("accountID"))) {
				String day = day(number(t.get("startTime")));
				if (day.compareTo(p.get("startDate")) >= 0 && day.compareTo(p.get("endDate")) <= 0) {
					km.merge(day, Double.parseDouble(String.valueOf(t.get("sumMileage"))), Double::sum);
				}
			}
			return map("dateTime", new ArrayList<String>(km.keySet()), "sumMileage", new ArrayList<Double>(km.values()));
		});
		// RankTaskInfo: the tasks of the type asked for ("" = all) with the account's status of each
		server.on("getUserTaskInfo", p -> {
			List<Object> tasks = new ArrayList<Object>();
			int done = 0;
			long claimed = 0;
			for (Object task : (List<?>) state.getOrDefault("tasks", new ArrayList<Object>())) {
				Map<?, ?> t = (Map<?, ?>) task;
				if (!p.get("taskType").isEmpty() && !p.get("taskType").equals(String.valueOf(t.get("type")))) {
					continue;
				}
				String key = p.get("accountID") + ":" + t.get("rewardID");
				int status = state.containsKey("reward:" + key) ? 1 : state.containsKey("taskDone:" + key) ? 0 : -1;
				done += status < 0 ? 0 : 1;
				claimed += status == 1 ? number(t.get("rochell")) : 0;
				tasks.add(map("rewardID", t.get("rewardID"), "ruleName", t.get("ruleName"), "rochell",
						str(t.get("rochell")), "receiveStatus", status));
			}
			return map("taskInfo", tasks, "resultInfo", "已完成" + done + "项任务，已领取" + claimed + "谢尔值");
		});
		return server;
	}

	/** NationAndMonthDetailInfo: every account by this score, and the asking account's own block. */
	private static Map<String, Object> wide(Map<String, Object> state, String me, String field) {
		List<String> accounts = ranked(state, field);
		List<Object> rows = new ArrayList<Object>();
		for (String id : accounts) {
			rows.add(row(state, me, id, field));
		}
		long score = number(detail(state, me).get(field));
		return map("rank", rows, "myRankInfo", map("rochelle", String.valueOf(score), "nextRochelle",
				String.valueOf(100 - number(detail(state, me).get("rochelle")) % 100), "present", percent(accounts, me)));
	}

	/** One ranked user as the rank rows read it (NationAndMonthWideInfo / TaskDetailInfo). */
	private static Map<String, Object> row(Map<String, Object> state, String me, String id, String field) {
		Map<String, Object> d = detail(state, id);
		boolean friend = ((List<?>) state.getOrDefault("friends:" + me, new ArrayList<Object>())).stream()
				.anyMatch(f -> id.equals(((Map<?, ?>) f).get("accountID")));
		Map<?, ?> set = (Map<?, ?>) state.getOrDefault("friendSet:" + id, new LinkedHashMap<Object, Object>());
		return map("accountID", id, "nickName", state.get("nickname:" + id), "gender", d.get("gender"),
				"userArea", d.get("userArea"), "itemValue", str(d.get(field)), "grade",
				String.valueOf(number(d.get("rochelle")) / 100), "title", d.get("gradeTitle"),
				"fType", id.equals(me) ? 0 : friend ? 1 : 4, "isAllowedOpinion", set.containsKey("isAllowedOpinion")
						? set.get("isAllowedOpinion") : "1", "isVerifyOpinion",
				set.containsKey("isVerifyOpinion") ? set.get("isVerifyOpinion") : "0");
	}

	/** The accounts that have rank data, highest score first. */
	private static List<String> ranked(Map<String, Object> state, String field) {
		List<String> accounts = new ArrayList<String>();
		for (String key : state.keySet()) {
			if (key.startsWith("rankDetail:")) {
				accounts.add(key.substring("rankDetail:".length()));
			}
		}
		Collections.sort(accounts, Comparator.comparing((String id) -> number(detail(state, id).get(field))).reversed()
				.thenComparing(Comparator.naturalOrder()));
		return accounts;
	}

	private static String place(Map<String, Object> state, String me, String field) {
		List<String> accounts = ranked(state, field);
		return accounts.contains(me) ? String.valueOf(accounts.indexOf(me) + 1) : "";
	}

	/** The share of the other ranked accounts that this one is ahead of. */
	private static String percent(List<String> accounts, String me) {
		int others = accounts.size() - 1;
		int below = others - accounts.indexOf(me);
		return !accounts.contains(me) || others == 0 ? "0%" : below * 100 / others + "%";
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> detail(Map<String, Object> state, String id) {
		return (Map<String, Object>) state.getOrDefault("rankDetail:" + id, new LinkedHashMap<String, Object>());
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> travels(Map<String, Object> state, String id) {
		return (List<Map<String, Object>>) state.getOrDefault("travels:" + id, new ArrayList<Object>());
	}

	private static long number(Object value) {
		return value == null || String.valueOf(value).isEmpty() ? 0 : (long) Double.parseDouble(String.valueOf(value));
	}

	private static String str(Object value) {
		return value == null ? null : String.valueOf(value);
	}

	private static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
	}
}
