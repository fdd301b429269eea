// Stand-in for Baidu Location's com.baidu.location.LocationClientOption: how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
