/*
 * Plain bean for one tile's settings: id, type, directionType, a float star value and a title,
 * with bare accessors.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * A rank tile of the rank page.
 */
public class RankConfigInfo {

	private int id;
	private int type;
	private int directionType;
	/**
	 * A float, so fractional values such as 3.5 fit; RankInfo and TaskDetailInfo also keep star as
	 * a float.
	 */
	private float star;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDirectionType() {
		return directionType;
	}

	public void setDirectionType(int directionType) {
		this.directionType = directionType;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
