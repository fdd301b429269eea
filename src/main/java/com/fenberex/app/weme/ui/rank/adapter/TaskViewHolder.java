/*
 * Caches a task row's name, point text and status button for reuse when recycled.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.widget.Button;
import android.widget.TextView;

class TaskViewHolder {
	
	final TaskAdapter adapter;
	
	TaskViewHolder(TaskAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView ruleName;
	TextView rochellText;
	Button statusButton;
}
