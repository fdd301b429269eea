/*
 * When a button-driven clip finishes, restores the button's idle drawable, greys the active view,
 * clears the shared AudioPlayer fields and releases the finished player.
 */
package com.fenberex.app.weme.ui.weme.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Button;

import com.fenberex.app.weme.R;

final class PlaybackButtonListener implements MediaPlayer.OnCompletionListener {
	
	final Button button;
	final Context context;

	PlaybackButtonListener(Button button,Context context) {
		this.button = button;
		this.context = context;
	}
	@SuppressLint("NewApi")
    @Override
	public void onCompletion(MediaPlayer mp) {
		

      button.setBackground(context.getResources().getDrawable(R.drawable.weme_audio_play_first));
      // Reads playingView from AudioPlayer when the clip ends, so it must not be null then;
      // toggleButtonPlayback sets it together with the url.
      AudioPlayer.playingView.setBackgroundColor(context.getResources().getColor(R.color.gray));
      AudioPlayer.playingView=null;
      AudioPlayer.playing=false;
      AudioPlayer.playingUrl=null;
      AudioPlayer.playingButton=null;
      mp.release();
      
		
	}

}
