/*
 * Serializable paging wrapper whose page counters are all strings, with the listed friends held in
 * the WemeFriendListInfo records field.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

public class WemeFriendsInfo implements Serializable{

	private static final long serialVersionUID = -303882081162940200L;
	public String currentPageNo;
	public String nextPage;
	public String previousPage;
	public String pageSize;
	public String totalCount;
	public String totalPage;
	public WemeFriendListInfo records;
	public int id;
}
