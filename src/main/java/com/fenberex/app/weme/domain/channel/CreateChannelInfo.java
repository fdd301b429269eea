/*
 * Serializable holder of two public string fields, channelNumber and uniqueCode, with no
 * behaviour.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

public class CreateChannelInfo implements Serializable {
	private static final long serialVersionUID = -4864568872779962514L;
	public String channelNumber;
	public String uniqueCode;
}
