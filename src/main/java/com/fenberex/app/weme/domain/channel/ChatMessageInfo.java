/*
 * Holds one chat message with its sender and friend details, and orders messages newest first by
 * push time. The six-argument constructor fills the common fields, while accountID,
 * friendNickName, id and ta stay at null or zero until their setters run. Every other field is
 * read and written through plain accessors.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

public class ChatMessageInfo implements Serializable, Comparable<ChatMessageInfo>
{

	private static final long serialVersionUID = -603611306881210915L;
	private String accountNickName;
	private String senderUserHeadName;
	private String accountID;
	private int id;
	private boolean isError;

	public boolean isError()
	{
		return isError;
	}

	public void setError(boolean isError)
	{
		this.isError = isError;
	}

	private String ta;
	private String talkContent;
	private long pushTime;
	// 是否是我发的信息
	private boolean isSend = false;
	private String friendAccountID;
	private String friendNickName;

	public ChatMessageInfo()
	{
		super();
	}

	/**
	 * Leaves accountID, friendNickName, id, ta and isError at their defaults. pushTime goes
	 * through setPushTime, which only assigns it.
	 */
	public ChatMessageInfo(String accountNickName, String talkContent,
			long pushTime, String senderUserHeadName, String friendAccountID,
			boolean isSend)
	{
		super();
		this.accountNickName = accountNickName;
		this.talkContent = talkContent;
		setPushTime(pushTime);
		this.senderUserHeadName = senderUserHeadName;
		this.isSend = isSend;
		this.friendAccountID = friendAccountID;
	}

	/**
	 * Returns a positive value when this message is older, so sorting puts the newest first. For
	 * this.pushTime 100 and another 200, Long.compare(200, 100) is 1, so this message goes after.
	 * Equal push times compare as 0, so a TreeSet or TreeMap ordered this way keeps only one of
	 * them.
	 */
	@Override
	public int compareTo(ChatMessageInfo another)
	{
		// 按推送时间倒序
		return Long.compare(another.getPushTime(), this.getPushTime());
	}

	public String getAccountID()
	{
		return accountID;
	}

	public String getAccountNickName()
	{
		return accountNickName;
	}

	public String getFriendAccountID()
	{
		return friendAccountID;
	}

	public String getFriendNickName()
	{
		return friendNickName;
	}

	public int getId()
	{
		return id;
	}

	public boolean getIsSend()
	{
		return isSend;
	}

	public long getPushTime()
	{
		return pushTime;
	}

	public String getSenderUserHeadName()
	{
		return senderUserHeadName;
	}

	public String getTa()
	{
		return ta;
	}

	public String getTalkContent()
	{
		return talkContent;
	}

	public void setAccountID(String accountID)
	{
		this.accountID = accountID;
	}

	public void setAccountNickName(String accountNickName)
	{
		this.accountNickName = accountNickName;
	}

	public void setFriendAccountID(String friendAccountID)
	{
		this.friendAccountID = friendAccountID;
	}

	public void setFriendNickName(String friendNickName)
	{
		this.friendNickName = friendNickName;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setIsSend(boolean isSend)
	{
		this.isSend = isSend;
	}

	public void setPushTime(long pushTime)
	{
		this.pushTime = pushTime;
	}

	public void setSenderUserHeadName(String senderUserHeadName)
	{
		this.senderUserHeadName = senderUserHeadName;
	}

	public void setTa(String ta)
	{
		this.ta = ta;
	}

	public void setTalkContent(String talkContent)
	{
		this.talkContent = talkContent;
	}
}
