/*
 * Serializable holder of public string fields describing a channel join request, with isVerify
 * kept as text.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

public class JoinChannelInfo implements Serializable {
	private static final long serialVersionUID = -7526508301021012091L;
	public String channelNumber;
	public String manager;
	public String applyRemark;
	public String applyIdx;
	public String isVerify;
}
