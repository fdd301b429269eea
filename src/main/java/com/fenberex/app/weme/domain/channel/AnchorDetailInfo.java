/*
 * Carries one anchor channel's details as public strings, counts such as onlineCount included.
 * Being Serializable, it can travel whole in an Intent or Bundle.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

/**
 * The details of an anchor (star) channel.
 */
public class AnchorDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String idx;
	public String name;
	public String chiefAnnouncerName;
	public String chiefAnnouncerIntr;
	public String onlineCount;
	public String userCount;
	public String catalogName;
	public String keyWords;
	public String introduction;
	public String logoURL;
	public String validity;
	public String InviteUniqueCode;
}
