/*
 * Plays one voice clip at a time from a URL with Android's MediaPlayer and marks the view, and
 * optionally the play button, that belongs to it. Static fields hold the single player and the
 * current url, view and button. Every toggle call and the completion listeners in this package
 * read and reset this same state. A toggle with no current url starts playback, and the same url
 * again stops it. A different url stops the old clip, restores the old view and button, and starts
 * the new one.
 */
package com.fenberex.app.weme.ui.weme.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import com.fenberex.app.weme.R;

/**
 * 用于播放微社圈语音组件
 *
 */
public class AudioPlayer {

	/**
	 * Shared by all callers; stop() releases it but leaves the reference in place until the next
	 * start replaces it.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * Non-null while a clip counts as active; both toggle methods branch on it being null or equal
	 * to the requested url.
	 */
	public static String playingUrl=null;
	static View playingView;
	public static Boolean playing=false;
	static Button playingButton=null;
	
	/**
	 * Does not clear mediaPlayer, playingUrl or the views; the callers reset those themselves.
	 */
	public static void stop() {
		  if(mediaPlayer!=null){
			  mediaPlayer.stop();
			  mediaPlayer.release();
		  }

	    }

	    /**
	     * prepare() is synchronous and blocks until the source is ready. Errors from setDataSource
	     * and prepare are logged, the player is released and start() is not reached.
	     */
	    private static void startPlayback(String url, Context context) {

	        // A new player is created on each start; both toggles call stop() first whenever a url
	        // was already active.
	        mediaPlayer = new MediaPlayer();
	        try {
	            mediaPlayer.setDataSource(url);

	        } catch (Exception e) { e.printStackTrace(); mediaPlayer.release(); mediaPlayer = null; return; }

	        try {
	            mediaPlayer.prepare();

	        } catch (Exception e) { e.printStackTrace(); mediaPlayer.release(); mediaPlayer = null; return; }
	        mediaPlayer.start();
	        // The listener is attached after start(); when the clip ends it greys playingView.
	        mediaPlayer.setOnCompletionListener(new ViewResetListener(context));

	    }

	    /**
	     * Toggles play back for a url.
	     *
	     * @param url     The url of the file to play back.
	     * @param toToggle The view that was toggled.
	     */
	    public static void togglePlayback(String url, View toToggle, Context context) {

	    	//当前没有正在播放的音频文件
	        if (playingUrl==null) {

	            // With nothing active, url A gives playingUrl=A and playing=true, and the toggled
	            // view turns light_gray.
	            playingUrl = url;
	            startPlayback(playingUrl, context);

	            playing=true;
	            playingView=toToggle;
	            toToggle.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
	            return;

	        }

	        //要播放的音频文件与现在正在播放的音频文件相同
	        if (playingUrl.equals(url)) {

	            stop();

	            playingUrl = null;
	            playing=false;
	            toToggle.setBackgroundColor(context.getResources().getColor(R.color.gray));
	            playingView=null;

	        } else {

	            stop();

	            startPlayback(url, context);
	            // The previous view is greyed here, before playingView is pointed at toToggle
	            // below.
	            playingView.setBackgroundColor(context.getResources().getColor(R.color.gray));
	            toToggle.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
	            playingUrl=url;
	            playing=true;
	            playingView=toToggle;

	        }

	    }

	    
		 /**
		  * Same steps as startPlayback, but the completion listener also restores this button and
		  * clears the shared state.
		  */
		 private static void startPlaybackWithButton(String url, Button button, Context context)
		  {

		        mediaPlayer = new MediaPlayer();
		        try
		        {
		            mediaPlayer.setDataSource(url);

		        } catch (Exception e)
		        {
		            e.printStackTrace();
		            mediaPlayer.release();
		            mediaPlayer = null;
		            return;
		        }
		        try
		        {
		            mediaPlayer.prepare();

		        } catch (Exception e)
		        {
		            e.printStackTrace();
		            mediaPlayer.release();
		            mediaPlayer = null;
		            return;
		        }
		        mediaPlayer.start();
		        mediaPlayer.setOnCompletionListener(new PlaybackButtonListener(button, context));

		    }
	    

		 	/**
		 	 * setBackground(Drawable) exists from API level 16, and these annotations keep lint
		 	 * from flagging its use.
		 	 */
		 	@SuppressLint("NewApi")
		    @TargetApi(16)
	 		 public static void toggleButtonPlayback(String url, Button button, Context context, View toToggle) {

			        if (playingUrl==null) {
			            /**
			             * 当前没有播放
			             */
			        	playingButton=button;
			            playingUrl= url;
			        	playingView=toToggle;
			            // The button shows weme_audio_play_sixth while its clip plays and
			            // weme_audio_play_first when idle.
			            button.setBackground(context.getResources().getDrawable(R.drawable.weme_audio_play_sixth));
			            toToggle.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
			            startPlaybackWithButton(playingUrl, button, context);
			            playing = true;
			            return;

			        }

			        /**
			         * 正在播放的音频即为新选定的音频
			         */
			        if (playingUrl.equals(url)) {


			            stop();

			            playingButton.setBackground(context.getResources().getDrawable(R.drawable.weme_audio_play_first));
			            toToggle.setBackgroundColor(context.getResources().getColor(R.color.gray));
			            playingView=null;

			            playingUrl=null;
			            playingButton=null;
			            playing=false;

			        } else {
			            /**
			             * 当前正在播放的音频不是新选的音频
			             */
			            playingUrl= url;
			            playing=true;
			            stop();

			            // The old button and view are reset while playingButton and playingView
			            // still point at them; the assignments below move both to the new clip.
			            playingButton.setBackground(context.getResources().getDrawable(R.drawable.weme_audio_play_first));
			            playingView.setBackgroundColor(context.getResources().getColor(R.color.gray));
			            toToggle.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
			            button.setBackground(context.getResources().getDrawable(R.drawable.weme_audio_play_sixth));

			            playingButton=button;
			            playingView=toToggle;

			            startPlaybackWithButton(url, button, context);


			        }
			    }
	
	
	 
}
