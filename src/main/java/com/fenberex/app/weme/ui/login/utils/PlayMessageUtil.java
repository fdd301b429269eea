/*
 * Plays voice messages through one shared static MediaPlayer and animates the tapped ImageButton
 * while the audio runs. play works as a toggle: a first tap starts playback, and a tap on the same
 * URL stops it. A tap on a different URL stores that request as pending and stops the current
 * message. The animation loop then sees playback has finished and plays the pending request.
 * startMediaPlayer is a separate path with no animation or toggle state.
 */
package com.fenberex.app.weme.ui.login.utils;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.fenberex.app.weme.R;
import com.welberix.app.dc.task.DCTaskItem;
import com.welberix.app.dc.task.DCTaskListener;
import com.welberix.app.dc.task.DCThread;

import java.io.IOException;

/**
 * 播放语音消息
 * 
 */
public class PlayMessageUtil {

	private static MediaPlayer mediaPlayer;
	/**
	 * False while playVideo's audio runs. The animation loop polls this to decide whether to draw
	 * another frame or finish.
	 */
	static boolean isCompleted = true;
	/**
	 * True once the current player has been released, so stop and startMediaPlayer do not touch it
	 * again.
	 */
	private static boolean bIsReleased = false;

	/**
	 * newUrl, newIb and NewIsPhone hold a pending request. isNewMessage marks that one is waiting
	 * for the animation loop.
	 */
	static String newUrl;
	static ImageButton newIb;
	static ImageButton oldIb;
	static String oldUrl;
	static boolean NewIsPhone;
	static boolean isNewMessage = false;

	/**
	 * 播放语音
	 */
	public static void play(String strPath, ImageButton ib, boolean isPhone) {
		// A null oldUrl means no message is tracked as playing. oldUrl is recorded even when
		// playVideo fails to prepare.
		if (oldUrl == null) {
			playVideo(strPath, ib, isPhone);
			oldUrl = strPath;
			oldIb = ib;
		} else {
			if (oldUrl.equals(strPath)) {
				stop(ib, isPhone);
				oldUrl = null;
				oldIb = null;
			} else {
				newIb = ib;
				newUrl = strPath;
				NewIsPhone = isPhone;
				isNewMessage = true;
				// stop sets isCompleted. On its next update, the running animation resets its own
				// button and then plays the pending request.
				stop(ib, isPhone);
			}
		}
	}

	/**
	 * 停止语音
	 * 
	 * @param ib
	 * @param isPhone
	 */
	public static void stop(ImageButton ib, boolean isPhone) {
		// Skips the call when there is no player or it is already released, so a repeated stop
		// does nothing.
		if (mediaPlayer != null && !bIsReleased) {
			mediaPlayer.stop();
			mediaPlayer.release();
			bIsReleased = true;
			isCompleted = true;
			if (isPhone) {
				ib.setImageResource(R.drawable.message_tweet_6);
			} else {
				ib.setImageResource(R.drawable.message_tweet_3);
			}
		}
	}

	/**
	 * 播放语音
	 */
	private static void playVideo(String strPath, ImageButton ib,
			boolean isPhone) {
		mediaPlayer = new MediaPlayer();
		newIb = ib;
		try {
			mediaPlayer.setDataSource(strPath);
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			bIsReleased = true;
			return;
		}
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			bIsReleased = true;
			return;
		}
		// isCompleted is cleared before the animation starts so the first update sees playback in
		// progress.
		mediaPlayer.start();
		isCompleted = false;
		startAnimation(ib, isPhone);
		bIsReleased = false;
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Clearing the tracked URL and button means the next tap on any message
						// starts fresh instead of acting as a stop.
						oldIb = null;
						oldUrl = null;
						isCompleted = true;
						mp.release();
						bIsReleased = true;
					}
				});
	}

	/**
	 * 播放选中的语音
	 */
	public static void startMediaPlayer(String filePath) {
		try {
			// Releases the previous player if it is still live before it is replaced.
			if (mediaPlayer != null && !bIsReleased) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			bIsReleased = false;
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
	
			
			mediaPlayer	.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {

					mediaPlayer.start();
					 isCompleted = false;
				}
				
			});
			
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					 isCompleted = true;
					 mediaPlayer.stop();
					 mediaPlayer.reset();
					 mediaPlayer.release();
					 bIsReleased = true;
				}
				
			});
			
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mediaPlayer.release();
					bIsReleased = true;
					return false;
				}
			});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动图片动画
	 */
	private static void startAnimation(final ImageButton imageButton,
			final boolean isPhone) {
		final DCThread mAbTaskThread = new DCThread();
		
		DCTaskItem item = new DCTaskItem();
		item.listener = new DCTaskListener() {

			// Frame index cycling 3→1→2→3 in get. It starts at 3 so the first get moves to frame
			// 1.
			int flag = 3;
			// Lets the first get skip the 300 ms pause. update clears it, so every later frame
			// waits.
			boolean isFrist = true;

			@Override
			public void update() {
				isFrist = false;
				if (flag == 1) {
					if (isPhone) {
						imageButton
								.setImageResource(R.drawable.message_tweet_4);
					} else {
						imageButton
								.setImageResource(R.drawable.message_tweet_1);
					}
				} else if (flag == 2) {
					if (isPhone) {
						imageButton
								.setImageResource(R.drawable.message_tweet_5);
					} else {
						imageButton
								.setImageResource(R.drawable.message_tweet_2);
					}
				} else {
					if (isPhone) {
						imageButton
								.setImageResource(R.drawable.message_tweet_6);
					} else {
						imageButton
								.setImageResource(R.drawable.message_tweet_3);
					}
				}
				// While audio plays, the same task thread is run again on a new Thread to produce
				// the next frame. Otherwise the button returns to its idle image.
				if (!isCompleted) {
					Thread mThread = new Thread() {
						@Override
						public void run() {
							mAbTaskThread.run();
						}
					};
					mThread.start();
				} else {
					if (isPhone) {
						imageButton
								.setImageResource(R.drawable.message_tweet_6);
					} else {
						imageButton
								.setImageResource(R.drawable.message_tweet_3);
					}
					if (isNewMessage) {
						// Clearing oldUrl makes play take its first branch and start the pending
						// message rather than toggle it off.
						oldIb = null;
						oldUrl = null;
						isNewMessage = false;
						play(newUrl, newIb, NewIsPhone);
					}
				}
			}

			@Override
			public void get() {
				if (flag == 3) {
					flag = 1;
				} else if (flag == 1) {
					flag = 2;
				} else {
					flag = 3;
				}
				if (!isFrist) {
					try {
						// With 300 ms per frame, a full three-frame cycle takes about 900 ms.
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		mAbTaskThread.execute(item);
	}

}
