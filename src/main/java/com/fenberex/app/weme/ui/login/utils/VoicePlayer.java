/*
 * Plays one voice clip at a time from a file path. The current clip, a queued clip and the player
 * are static fields shared with VoiceAnimator and PlaybackCompletionListener. togglePlayback
 * starts a clip, stops the same clip on a second tap, or queues a different clip and stops the
 * current one. The animator then sees idle and starts the queued clip.
 */
package com.fenberex.app.weme.ui.login.utils;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.fenberex.app.weme.R;
import com.welberix.app.dc.task.RunnerTask;
import com.welberix.app.dc.task.TaskRunner;

public class VoicePlayer 
{
	static String pendingPath;
	static boolean pendingFlag;
	
	static ImageButton currentButton, pendingButton;
	static String currentPath;
	
	/**
	 * Keeps the same player from being stopped or released twice. It is set after a stop or a
	 * failed prepare and cleared after a successful start.
	 */
	private static boolean stopped = false;
	private static MediaPlayer player;
	
	static boolean hasPending;
	/**
	 * False only while a clip plays; VoiceAnimator checks it to decide whether to keep animating.
	 */
	static boolean idle = true;
	public static void stopPlayback(ImageButton button, boolean sent)
	{//在点击另一个的时候立即停止播放
		if(player!=null && !stopped)
		{
			player.stop();
			player.release();
			stopped = true;
			idle = true;
			//恢复为静止图标
			if(sent)
			{
				button.setImageResource(R.drawable.message_tweet_6);
			}
			else
			{
				button.setImageResource(R.drawable.message_tweet_3);
			}
		}
	}
	
	
	public static void togglePlayback(String filePath, ImageButton button, boolean sent)
	{
		if(currentPath == null)
		{//如果以前没有播放文件
			startPlayback(filePath, button, sent);
			currentPath = filePath;
			currentButton = button;
		}
		else if(currentPath.equals(filePath))
		{//如果点击了同一个按钮的话则需要暂停播放
			stopPlayback(button, sent);
			currentPath = null;
			currentButton = null;
		}
		else
		{//如果点击的是不同按钮
			// The new clip waits here; VoiceAnimator starts it after stopPlayback below sets idle.
			pendingButton = button;
			pendingPath = filePath;
			pendingFlag = sent;
			hasPending = true;

			stopPlayback(button, sent);
		}
	}
	
	private static void startAnimation(ImageButton button, boolean sent)
	{
		TaskRunner timer = new TaskRunner();
		RunnerTask task = new RunnerTask();
		task.callback = new VoiceAnimator(sent, button, timer);
		timer.execute(task);
	}
	
	private static void startPlayback(String filePath, ImageButton button, boolean sent)
	{
		player = new MediaPlayer();
		pendingButton = button;
		try 
		{
			player.setDataSource(filePath);			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		try {
			player.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			player.release();
			stopped = true;
			return;
		}
		player.start();
		// idle is cleared before the animation starts, so the first round keeps animating instead
		// of resetting at once.
		idle = false;
		startAnimation(button, sent);
		stopped = false;

		player.setOnCompletionListener(new PlaybackCompletionListener());
	}
	
}
