/*
 * Sends a reward claim for one task, using the signed-in user's account ID and the task's reward
 * ID, and hands the reply to a new TaskClaimCallback bound to the same adapter and row position.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.view.View;

import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.rank.TaskInfo;

class TaskClaimClickListener implements View.OnClickListener{
	
	final TaskInfo task;
	final int position;
	final TaskAdapter adapter;
	
	TaskClaimClickListener(TaskAdapter adapter,TaskInfo task,int position){
		this.adapter = adapter;
		this.task = task;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		TaskClaimCallback rewardCallback = new TaskClaimCallback(adapter,position); 
		RankApi.claimMobileReward(adapter.context, App.getInstance().getUserInfo().accountID, task.getRewardID(), rewardCallback);
	}

}
