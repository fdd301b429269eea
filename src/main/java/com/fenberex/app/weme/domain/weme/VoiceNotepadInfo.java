/*
 * Holds one voice note as four plain strings, each set and read through its own accessor with no
 * checks or conversion.
 */
package com.fenberex.app.weme.domain.weme;

/**
 * A voice note.
 */
public class VoiceNotepadInfo {

	private String cityName;
	private String fileURL;
	/**
	 * Kept as text; nothing here parses it or checks its format.
	 */
	private String lastTime;
	private String remark;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getFileURL() {
		return fileURL;
	}

	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
