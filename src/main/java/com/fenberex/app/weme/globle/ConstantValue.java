package com.fenberex.app.weme.globle;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.constants.SkipKeys;

/**
 * Older names of the database version and the page jump keys.
 */
public class ConstantValue {

	public static int database_vision = AppDefaults.defaultValue;

	public static class Com {
		public static String SKIP_WBE = SkipKeys.skipWeb;
		public static String SKIP_LOC = SkipKeys.skipLoc;
	}
}
