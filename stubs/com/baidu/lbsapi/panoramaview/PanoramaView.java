// Stand-in for Baidu panorama's com.baidu.lbsapi.panoramaview.PanoramaView (a street-view renderer,
// not rebuilt): a blank view that takes the panorama settings and draws nothing.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PanoramaView extends View {

	public enum ImageDefinition {
		ImageDefinitionHigh
	}

	public PanoramaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPanorama(double longitude, double latitude) {
	}

	public void setPanoramaPitch(float pitch) {
	}

	public void setPanoramaHeading(float heading) {
	}

	public void setPanoramaLevel(int level) {
	}

	public void setShowTopoLink(boolean show) {
	}

	public void setPanoramaImageLevel(ImageDefinition definition) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
	}
}
