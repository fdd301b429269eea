/*
 * Holds the IDs of raw resource files, type byte 0x06, which Resources.openRawResource(int) opens
 * as unprocessed byte streams.
 */
package com.fenberex.app.weme;

public final class R$raw {
	public static final int	beep			= 0x7f060000;
	public static final int	pull_event		= 0x7f060001;

	public static final int	realm_properties	= 0x7f060002;

	public static final int	refreshing_sound	= 0x7f060003;

	public static final int	reset_sound		= 0x7f060004;

}
