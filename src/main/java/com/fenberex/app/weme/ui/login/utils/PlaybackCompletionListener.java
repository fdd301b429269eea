/*
 * When a clip finishes, clears VoicePlayer's current clip, marks it idle for VoiceAnimator, and
 * releases the player.
 */
package com.fenberex.app.weme.ui.login.utils;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener 
{
	public void onCompletion(MediaPlayer mp) 
	{
		VoicePlayer.currentButton = null;
		VoicePlayer.currentPath = null;
		VoicePlayer.idle = true;
		mp.release();
	}
}
