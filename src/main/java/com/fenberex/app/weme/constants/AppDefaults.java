package com.fenberex.app.weme.constants;

public class AppDefaults
{
	public static int defaultValue = 15;
}
