package com.fenberex.app.weme.constants;

public class AppDefaults
{
	public static int defaultValue = 15;
	/** The database version, read under these names too. */
	public static int database_version = defaultValue;
	public static int dbversion = defaultValue;
}
