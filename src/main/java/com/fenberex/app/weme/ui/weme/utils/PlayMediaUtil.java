/*
 * Plays one media URL at a time and toggles it from list items, keeping the active URL,
 * highlighted view and optional button in static fields shared by the whole process. Both play
 * overloads compare the tapped URL with the stored one. With nothing stored, playback starts. The
 * same URL stops playback and clears the state. A different URL stops the old player, restores the
 * old item's look and starts the new one. playVideo builds a fresh MediaPlayer, prepares it
 * synchronously on the calling thread and starts it. Its completion listener then restores the
 * item's look.
 */
package com.fenberex.app.weme.ui.weme.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.fenberex.app.weme.R;

public class PlayMediaUtil {

	/**
	 * The current player. It is set to null when prepare fails or when the button variant
	 * completes. stop() stops and releases it but leaves the field as it is.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * URL of the item treated as playing; null means idle, and this value alone picks between
	 * start, toggle-off and switch in both play overloads.
	 */
	public static String url = null;
	public static Boolean isPlay = false;
	/**
	 * Button of the active item; only the button overload sets and reads it.
	 */
	private static Button mBtn = null;
	/**
	 * View of the active item, painted gray while it plays and white when it stops.
	 */
	private static View mView;

	/**
	 * Example: tapping A while idle starts A and grays A's view. Tapping A again stops playback
	 * and whitens A. Tapping B while A plays stops A, whitens the stored view of A and grays B.
	 */
	public static void play(String newsUrl, View view,Context context) {
		if (url == null) {
			url = newsUrl;
			playVideo(url, context);
			isPlay = true;
			mView = view;
			view.setBackgroundColor(context.getResources().getColor(R.color.weme_com_gray_bg));
		} else {
			if (url.equals(newsUrl)) {
				stop();
				url = null;
				isPlay = false;
				view.setBackgroundColor(context.getResources().getColor(R.color.weme_com_white_bg));
				mView = null;
			} else {
				stop();
				playVideo(newsUrl, context);
				// mView still holds the previous item's view here; it is replaced only below,
				// after being whitened.
				mView.setBackgroundColor(context.getResources().getColor(R.color.weme_com_white_bg));
				view.setBackgroundColor(context.getResources().getColor(R.color.weme_com_gray_bg));

				url = newsUrl;
				isPlay = true;
				mView = view;

			}
		}

	}

	/**
	 * Same toggle as the view-only overload, but the item's button is also swapped between play
	 * and no-play drawables; setBackground(Drawable) requires API 16, which the annotations
	 * declare.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void play(String newsUrl, Button btn, Context context,View view) {
		if (url == null) {
			mBtn = btn;
			url = newsUrl;
			mView = view;
			btn.setBackground(context.getResources().getDrawable(R.drawable.weme_voice_play));
			view.setBackgroundColor(context.getResources().getColor(R.color.weme_com_gray_bg));
			playVideo(url, btn, context);
			isPlay = true;
		} else {
			if (url.equals(newsUrl)) {
				stop();
				// The stored button is reset, not the one passed in; for the same URL these are
				// normally the button of the same item.
				mBtn.setBackground(context.getResources().getDrawable(
						R.drawable.weme_voice_no_play));
				view.setBackgroundColor(context.getResources().getColor(R.color.weme_com_white_bg));
				mView = null;
				url = null;
				mBtn = null;
				isPlay = false;
			} else {
				// Here url and isPlay change before stop(); stop() reads only mediaPlayer, so this
				// order does not change what it stops.
				url = newsUrl;
				isPlay = true;
				stop();
				mBtn.setBackground(context.getResources().getDrawable(
						R.drawable.weme_voice_no_play));
				mView.setBackgroundColor(context.getResources().getColor(R.color.weme_com_white_bg));
				view.setBackgroundColor(context.getResources().getColor(R.color.weme_com_gray_bg));
				btn.setBackground(context.getResources().getDrawable(
						R.drawable.weme_voice_play));
				mBtn = btn;
				mView = view;
				playVideo(newsUrl, btn, context);
			}
		}

	}

	/**
	 * Failures in setDataSource or prepare are logged, and the player is released without starting.
	 */
	private static void playVideo(String strPath, final Button btn,
			final Context context) {
		// A new player is created on every call, so play must have stopped the previous one first;
		// a setDataSource failure is only logged and execution continues to prepare().
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(strPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
			return;
		}
		mediaPlayer.start();
		// The listener is attached after start(). On completion it resets the button and view,
		// clears url, mBtn and isPlay, and releases the player. The next tap on the same item
		// therefore starts playback again.
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@SuppressLint("NewApi")
					@Override
					public void onCompletion(MediaPlayer mp) {
						btn.setBackground(context.getResources()
								.getDrawable(R.drawable.weme_voice_no_play));
						mView.setBackgroundColor(context.getResources().getColor(R.color.weme_com_white_bg));
						mView = null;
						isPlay = false;
						url = null;
						mBtn = null;
						mp.release();
						mediaPlayer = null;
					}
				});

	}
	/**
	 * Unlike the button variant, completion here only whitens mView. url, isPlay and mediaPlayer
	 * remain set, so tapping the finished item again takes the same-URL stop branch.
	 */
	private static void playVideo(String strPath, final Context context) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(strPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
			return;
		}
		mediaPlayer.start();
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mView.setBackgroundColor(context.getResources().getColor(R.color.weme_com_white_bg));
					}
				});
	}

	/**
	 * Does nothing when the field is null, for instance after a failed prepare or a completed
	 * button playback.
	 */
	public static void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();

		}
	}

}
