/*
 * Holds the menu resource IDs, with type byte 0x0d, that MenuInflater.inflate(int, Menu) takes;
 * they are numbered 0x0000 to 0x0005 in name order.
 */
package com.fenberex.app.weme;

public final class R$menu {
	public static final int	activity_cricle_progress	= 0x7f0d0000;
	public static final int	attrs						= 0x7f0d0001;
	public static final int	capture						= 0x7f0d0002;
	public static final int	encode						= 0x7f0d0003;
	public static final int	history						= 0x7f0d0004;
	public static final int	main						= 0x7f0d0005;

}
