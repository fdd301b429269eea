/*
 * Animates a voice message's button through three frames while VoicePlayer plays, using one icon
 * set for sent messages and another for received ones. In each round, doInBackground advances the
 * frame and onPostExecute shows it. While playback continues, onPostExecute starts another round.
 * Once playback is idle, it shows the resting icon and starts any queued clip.
 */
package com.fenberex.app.weme.ui.login.utils;

import android.widget.ImageButton;

import com.fenberex.app.weme.R;
import com.welberix.app.dc.task.RunnerCallback;
import com.welberix.app.dc.task.TaskRunner;

final class VoiceAnimator extends RunnerCallback 
{
	final boolean sent;
	final ImageButton button;
	final TaskRunner timer;

	/**
	 * The frame index cycles 3, 1, 2, 3; it starts at 3 so the first round shows frame 1.
	 */
	int value = 3;
	boolean flag = true;

	VoiceAnimator(boolean sent, ImageButton button, TaskRunner timer)
	{
		this.sent = sent;
		this.button = button;
		this.timer = timer;
	}

	@Override
	public void doInBackground() 
	{
		if(value == 3)
		{
			value = 1;
		}
		else if(value == 1)
		{
			value = 2;
		}
		else
		{
			value = 3;
		}
		// flag stays true only until the first onPostExecute, so the first frame shows at once and
		// each later frame comes after a 300 ms pause.
		if(!flag)
		{
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPostExecute() 
	{
		flag = false;
		
		//按当前帧切换播放动画图标
		if(value == 1)
		{
			if(sent)
			{				
				button.setImageResource(R.drawable.message_tweet_4);
			}
			else
			{
				button.setImageResource(R.drawable.message_tweet_1);
			}
		}
		else if(value == 2)
		{
			if(sent)
			{			
				button.setImageResource(R.drawable.message_tweet_5);
			}
			else
			{				
				button.setImageResource(R.drawable.message_tweet_2);
			}
		}
		else
		{
			if(sent)
			{				
				button.setImageResource(R.drawable.message_tweet_6);
			}
			else
			{				
				button.setImageResource(R.drawable.message_tweet_3);
			}
		}
		
		if(VoicePlayer.idle)
		{
			if(sent)
			{				
				button.setImageResource(R.drawable.message_tweet_6);
			}
			else
			{				
				button.setImageResource(R.drawable.message_tweet_3);
			}
			
			if(VoicePlayer.hasPending)
			{//点击了另一个
				// The current clip is cleared first so that togglePlayback takes its start branch
				// for the queued clip.
				VoicePlayer.currentPath = null;
				VoicePlayer.currentButton = null;
				VoicePlayer.hasPending = false;
				VoicePlayer.togglePlayback(VoicePlayer.pendingPath, VoicePlayer.pendingButton, VoicePlayer.pendingFlag);
			}
		}
		else
		{//仍在播放,继续动画
			Thread t = new AnimationThread(VoiceAnimator.this);
			t.start();
		}	
	}
}
