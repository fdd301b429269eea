/*
 * Serializable holder of public string fields for a user action key, such as its action,
 * parameter, logo and update time.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

public class UserKeyInfo implements Serializable{
	private static final long serialVersionUID = 5506414791138802417L;
	public String actionName;
	public String actionType;
	public String parameterName;
	public String logo;
	public String customType;
	public String customParameter;
	public String talkStatus;
	public String updateTime;
	private int id;
}
