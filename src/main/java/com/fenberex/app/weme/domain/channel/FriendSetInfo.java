/*
 * Serializable holder for an account's friend settings; the three opinion flags are plain public
 * strings, not booleans.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

public class FriendSetInfo implements Serializable{
	private static final long serialVersionUID = 5824627363731371767L;
	public String isVerifyOpinion;
	public String isAllowedOpinion;
	public String isReceiveNotifyOpinion;
	public String accountID;
}
