/*
 * Serializable bean for one message: text and title, creation time, read and agree flags, a jump
 * target, sender details and a share payload. It has no logic; every accessor only reads or writes
 * its field.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

/**
 * A message to the user, stored per accountID. id is the server's message id.
 */
public class MyMessageInfo implements Serializable {

	/**
	 * Fixed at 1, so adding fields keeps older serialized messages readable, while removing or
	 * retyping one can still break them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A String rather than a number, so equality checks must use equals, not ==.
	 */
	private String id;
	private String accountID;
	private String content;
	private String createTime;
	/**
	 * isAgree and isRead are text, not booleans, so tests compare strings and must allow for null.
	 */
	private String isAgree;
	private String isRead;
	/**
	 * jumpType reads 0 when unset, so a missing type can't be told from a real 0.
	 */
	private int jumpType;
	private String jumpUrl;
	private String messageType;
	private String msgTitle;
	private String param;
	private String senderAccountID;
	/**
	 * Public, unlike every other field, so it can be read or changed directly as well as through
	 * its accessors.
	 */
	public String senderUserHeadName;
	/**
	 * The four share fields are independent; nothing checks that a title comes with a url or an
	 * image.
	 */
	private String shareTitle;
	private String shareContent;
	private String shareUrl;
	private String shareImage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountID() {
		return accountID;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(String isAgree) {
		this.isAgree = isAgree;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public int getJumpType() {
		return jumpType;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getSenderAccountID() {
		return senderAccountID;
	}

	public void setSenderAccountID(String senderAccountID) {
		this.senderAccountID = senderAccountID;
	}

	public String getSenderUserHeadName() {
		return senderUserHeadName;
	}

	public void setSenderUserHeadName(String senderUserHeadName) {
		this.senderUserHeadName = senderUserHeadName;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareImage() {
		return shareImage;
	}

	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}
}
