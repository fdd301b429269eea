/*
 * Runs the owning VoiceAnimator's TaskRunner on a separate thread, so the next animation round
 * starts off the calling thread.
 */
package com.fenberex.app.weme.ui.login.utils;

class AnimationThread extends Thread 
{
	final VoiceAnimator owner;
	AnimationThread(VoiceAnimator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{//开始执行
		owner.timer.run();		
	}
}
