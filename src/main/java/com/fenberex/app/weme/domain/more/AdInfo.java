/*
 * Wraps a single AdsInfo under adCountDown. Its int id carries afinal's @Id annotation, marking it
 * as the primary key for that library's SQLite mapping.
 */
package com.fenberex.app.weme.domain.more;

import net.tsz.afinal.annotation.sqlite.Id;

public class AdInfo {
	@Id
	private int id;
	
	public AdsInfo adCountDown;

	public AdsInfo getAdCountDown() {
		return adCountDown;
	}

	public int getId() {
		return id;
	}

	public void setAdCountDown(AdsInfo adCountDown) {
		this.adCountDown = adCountDown;
	}
	
	public void setId(int id) {
		this.id = id;
	}
}
