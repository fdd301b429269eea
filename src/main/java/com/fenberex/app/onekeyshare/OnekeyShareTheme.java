/*
 * Two constants, CLASSIC and SKYBLUE, with no fields or methods of their own.
 */
package com.fenberex.app.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC, SKYBLUE;
}
