/*
 * Maps a rank type and a raw value to a star rating from 0 to 3 in half steps, using one threshold
 * ladder per type. Some ladders rise with the value and others fall, and values outside a ladder
 * or types that are not listed fall through to 0.
 */
package com.fenberex.app.weme.ui.rank.util;

public class StarUtil {
	
	/**
	 * 根据排行类别和分数得到星级
	 * */
	public static float getRuleTextWithRankType(int rankType, int valueItem) {
		// Stays 0 for unlisted types and for values no branch matches.
		float rule = 0;
		switch (rankType) {
		case 1: //行驶里程
			// More mileage earns more stars; for example, 800 passes the 500 test and stops at
			// 1000, giving 1.5.
			if (valueItem <= 300) {
				rule=(float) 0.5;
			} else if (valueItem <= 500) {
				rule=1;
			} else if (valueItem <= 1000) {
				rule=(float) 1.5;
			} else if (valueItem <= 1600) {
				rule=2;
			} else if (valueItem <= 2500) {
				rule=(float) 2.5;
			} else {
				rule=3;
			}
			break;
		case 2: //急加速
			// Fewer events earn more stars; for example, 20 gives 1.5, and 0 or less matches no
			// branch and gives 0.
			if (valueItem >= 30) {
				rule=(float) 0.5;
			} else if (valueItem >= 25) {
				rule=1;
			} else if (valueItem >= 15) {
				rule=(float) 1.5;
			} else if (valueItem >= 7) {
				rule=2;
			} else if (valueItem >= 3) {
				rule=(float) 2.5;
			} else if (valueItem >= 1) {
				rule=3;
			}
			break;

		case 3: //急刹车
			// A value above 4000 gives 0, while 0 or less fails this test and falls into the 500
			// band, giving 1.
			if (valueItem <= 100 && valueItem > 0) {
				rule=(float) 0.5;
			} else if (valueItem <= 500) {
				rule=1;
			} else if (valueItem <= 1000) {
				rule=(float) 1.5;
			} else if (valueItem <= 2000) {
				rule=2;
			} else if (valueItem <= 3000) {
				rule=(float) 2.5;
			} else if (valueItem <= 4000) {
				rule=3;
			} 
			break;
		case 4: //连续全球纪录
			// For example, 12 gives 2; any value above 25 matches nothing and gives 0.
			if (valueItem <= 1 && valueItem > 0) {
				rule=(float) 0.5;
			} else if (valueItem <= 5) {
				rule=1;
			} else if (valueItem <= 10) {
				rule=(float) 1.5;
			} else if (valueItem <= 15) {
				rule=2;
			} else if (valueItem <= 20) {
				rule=(float) 2.5;
			} else if (valueItem <= 25) {
				rule=3;
			}
			break;
		case 5: //环保评价
			// This ladder has no 0.5 step; for example, 88 falls in the 85 to 95 band and gives
			// 2.5.
			if (valueItem < 70) {
				rule=0;
			} else if (valueItem >= 70 && valueItem < 75) {
				rule=1;
			} else if (valueItem >= 75 && valueItem < 80) {
				rule=(float) 1.5;
			} else if (valueItem >= 80 && valueItem < 85) {
				rule=2;
			} else if (valueItem >= 85 && valueItem < 95) {
				rule=(float) 2.5;
			} else if (valueItem >= 95) {
				rule=3;
			}
			break;
		case 7: //加减速世界纪录
			// For example, 45 falls in the 40 to 50 band and gives 1.5.
			if (valueItem < 10) {
				rule=(float) 0.5;
			} else if (valueItem >= 10 && valueItem < 40) {
				rule=1;
			} else if (valueItem >= 40 && valueItem < 50) {
				rule=(float) 1.5;
			} else if (valueItem >= 50 && valueItem < 60) {
				rule=2;
			} else if (valueItem >= 60 && valueItem < 70) {
				rule=(float) 2.5;
			} else if (valueItem >= 70) {
				rule=3;
			}
			break;
		case 8: //急转弯
			// For example, 82 gives 2, and anything under 60 gives 0.
			if (valueItem < 60) {
				rule=0;
			} else if (valueItem >= 60 && valueItem < 70) {
				rule=1;
			} else if (valueItem >= 70 && valueItem < 80) {
				rule=(float) 1.5;
			} else if (valueItem >= 80 && valueItem < 85) {
				rule=2;
			} else if (valueItem >= 85 && valueItem < 90 ) {
				rule=(float) 2.5;
			} else if (valueItem >= 90) {
				rule=3;
			}
			break;
		// Type 6 and any other unlisted type land here and return 0.
		default:
			break;
		}
		return rule;
	}
	
}
