/*
 * When a togglePlayback clip finishes, greys AudioPlayer's current playingView; the url, the
 * playing flag and the player are left as they are.
 */
package com.fenberex.app.weme.ui.weme.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.fenberex.app.weme.R;

final class ViewResetListener implements MediaPlayer.OnCompletionListener {

	final Context context;
	
	 ViewResetListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
	
		AudioPlayer.playingView.setBackgroundColor(context.getResources().getColor(R.color.gray));
		
	}

	
}
