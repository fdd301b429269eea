/*
 * Mutable message record with sender, receiver, message id, type and creation time, plus three
 * MsgInfo slots for image, news and text bodies.
 */
package com.fenberex.app.weme.domain.channel;

/**
 * Nothing here ties msgtype to which of image, news or text is filled; each slot is set on its own
 * and may stay null.
 */
public class RecordsMsgInfo {
	private int channel;

	/**
	 * createtime is kept as a string, unlike the int channel, so no parsing or ordering happens in
	 * this class.
	 */
	private String createtime;

	private String fromuser;

	private MsgInfo image;

	private String msgid;

	private String msgtype;

	private MsgInfo news;

	private MsgInfo text;

	private String touser;

	public int getChannel() {
		return channel;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getFromuser() {
		return fromuser;
	}

	public MsgInfo getImage() {
		return image;
	}

	public String getMsgid() {
		return msgid;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public MsgInfo getNews() {
		return news;
	}

	public MsgInfo getText() {
		return text;
	}

	public String getTouser() {
		return touser;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setFromuser(String fromuser) {
		this.fromuser = fromuser;
	}

	public void setImage(MsgInfo image) {
		this.image = image;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public void setNews(MsgInfo news) {
		this.news = news;
	}

	public void setText(MsgInfo text) {
		this.text = text;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}
}
