/*
 * Carries one user entry for a ranking list: an int id plus Strings for the circle id, nickname,
 * avatar, driving score, gender, grade title, area and follow state. The score and the follow
 * state are also Strings, so callers parse or compare the text themselves.
 */
package com.fenberex.app.weme.domain.rank;

import java.io.Serializable;

public class RankWideInfo implements Serializable{
	/**
	 * Explicit serial version, so saved instances stay readable as long as field changes remain
	 * compatible and this value is kept.
	 */
	private static final long serialVersionUID = 3358635984255705447L;

	/**
	 * Local int id, separate from the String wide; it reads 0 until set.
	 */
	private int id;

	/**
	 * 车友圈id
	 */
	private String wide;
	
	/**
	 * 昵称
	 */
	private String nickname;
	
	/**
	 * 头像
	 */
	private String head;
	
	/**
	 * 驾驶评分
	 */
	private String driverscore; 
	
	/**
	 * 性别
	 */
	private String gender;
	
	/**
	 * 等级称号
	 */
	private String gradetitle;
	
	/**
	 * 所在城市
	 */
	private String area;
	
	/**
	 * 是否关注
	 */
	private String isfollow;

	public String getArea() {
		return area;
	}

	public String getDriverscore() {
		return driverscore;
	}

	public String getGender() {
		return gender;
	}

	public String getGradetitle() {
		return gradetitle;
	}

	public String getHead() {
		return head;
	}

	public int getId() {
		return id;
	}

	public String getIsfollow() {
		return isfollow;
	}

	public String getNickname() {
		return nickname;
	}

	public String getWide() {
		return wide;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setDriverscore(String driverscore) {
		this.driverscore = driverscore;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGradetitle(String gradetitle) {
		this.gradetitle = gradetitle;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsfollow(String isfollow) {
		this.isfollow = isfollow;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setWide(String wide) {
		this.wide = wide;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		// Returns the constant; serialization uses the field directly, not this method.
		return serialVersionUID;
	}
	
}
