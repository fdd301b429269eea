/*
 * Shows reward tasks with rule name, shell amount and a claim button whose look follows each
 * task's receive status. A click on a claimable row sends
 * RankRequestMethod.getmobileRewardRochelle with a RewardListener. On success the listener marks
 * the task claimed, saves the whole list to TaskInfoDB under the adapter's type, and redraws. The
 * list comes from the constructor or refreshData and is read by position in both getView and the
 * listener.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.db.rank.TaskInfoDB;
import com.fenberex.app.weme.domain.rank.TaskInfo;
import com.fenberex.app.weme.net.rank.RankRequestMethod;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

import java.util.List;

/**
	 * 排行榜三个排行任务的适配器
	 */
	public class RankTaskAdapter extends BaseAdapter {

		private List<TaskInfo> list;
		private Context context;
		/**
		 * Passed to TaskInfoDB.insert when a reward is claimed; getView does not read it.
		 */
		private int type;
		
		public RankTaskAdapter(Context context,List<TaskInfo> list,int type){
			this.context = context;
			this.list = list;
			this.type = type;
		}
		/**
		 * Starts with no list, so getCount stays 0 until refreshData.
		 */
		public RankTaskAdapter(Context context,int type){
			this(context,null,type);
		}		
		
		/**
		 * 
		 * @desc 刷新列表
		 * @param list
		 */
		public void refreshData(List<TaskInfo> list){
			this.list = list;
			notifyDataSetChanged();
		}
	    
		
		/**
		 * 列表项目
		 *
		 * @return
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		/**
		 * 当前项目
		 *
		 * @param position
		 * @return
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * 当前项ID
		 *
		 * @param position
		 * @return
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 每项样式
		 *
		 * @param position
		 * @param convertView
		 * @param parent
		 * @return
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@SuppressLint("InflateParams") 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final TaskInfo taskInfo = list.get(position);
			// The holder field is reassigned on every call, so it only points at the row being
			// bound.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.rank_item_task, null);
				holder = new ViewHolder();
				
				holder.taskTv = (TextView) convertView.findViewById(R.id.rank_com_task_detail);
				holder.sherTv = (TextView) convertView.findViewById(R.id.rank_com_task_sher);
				holder.receiveBtn = (Button) convertView.findViewById(R.id.rank_com_task_receive);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			final int pos = position;
			
			holder.taskTv.setText(taskInfo.getRuleName());//记录任务
			// Concatenating with "" turns the shell amount into text.
			holder.sherTv.setText(taskInfo.getRochell()+"");//贝壳
			
			// This local shadows the type field for the rest of getView; the switch reads the
			// task's receive status.
			int type = taskInfo.getReceiveStatus();
			switch (type) {
			// Status -1 means the task is not done yet, so the button is shown disabled.
			case -1:
				holder.receiveBtn.setBackgroundResource(R.drawable.rank_com_task_share_unfinish);
				holder.receiveBtn.setText("待 完 成");
				// setClickable(false) stops clicks even when a recycled view still carries a
				// listener from a claimable row.
				holder.receiveBtn.setClickable(false);
				break;
			case 0:
				holder.receiveBtn.setBackgroundResource(R.drawable.rank_com_task_share_prepare);
				holder.receiveBtn.setText("领取奖励");
				
				// setOnClickListener also makes the button clickable again, which a recycled
				// disabled row needs.
				holder.receiveBtn.setOnClickListener(new View.OnClickListener() {
					/**  领取奖励 */
					
					@Override
					public void onClick(View v) {
				
						// Sends the current user's account ID and this task's reward ID; pos lets
						// the listener find the row later.
						RankRequestMethod.getmobileRewardRochelle(context, App.getInstance().getUserInfo().accountID, taskInfo.getRewardID(), new RewardListener(pos));
					}
				});
			
				break;
			// Status 1 means the reward was already claimed, so the button is shown disabled.
			case 1:
				holder.receiveBtn.setBackgroundResource(R.drawable.rank_com_task_share_finish);
				holder.receiveBtn.setText("已 领 取");
				holder.receiveBtn.setClickable(false);
				break;
			}
	
			// A status other than -1, 0 or 1 leaves the button as the recycled view last showed
			// it.
			return convertView;
		}
		
	
		
		/**
		 * 领取奖励返回
		 */
		 public class RewardListener extends DCStringHttpResponseListener {
			
			/**
			 * An index into list that is read when the response arrives, so it addresses whatever
			 * list the adapter holds at that moment.
			 */
			int position;
			
			public RewardListener(int position) {
				this.position=position;
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				int errorCode = ErrorCodeUtil.getIntErrorCode(content);
				// On success the row is marked claimed, and the whole list is saved under the
				// adapter's type field (not the status local from getView) before redrawing. A
				// nonzero error code leaves the row unchanged and shows its message.
				if(errorCode==0){
					ToastUtil.showToast(context.getApplicationContext(), "已领取");
					list.get(position).setReceiveStatus(1);
					TaskInfoDB taskInfoDB = new TaskInfoDB(context);
					taskInfoDB.insert(list, type);
					notifyDataSetChanged();
				}else{
					ToastUtil.showToast(context.getApplicationContext(), ErrorCodeUtil.getError(errorCode, content));
				}
			}

			/* (non-Javadoc)
			 * @see com.welberix.app.dc.http.DCStringHttpResponseListener#onStart()
			 */
			@Override
			public void onStart() {
				super.onStart();
			}

			/* (non-Javadoc)
			 * @see com.welberix.app.dc.http.DCStringHttpResponseListener#onFailure(int, java.lang.String, java.lang.Throwable)
			 */
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
				// Failures show the message for code 11, built with the response content.
				ToastUtil.showToast(context.getApplicationContext(), ErrorCodeUtil.getError(11, content));
			}
			
			
		}

		/**
		 * A shared slot used during getView, not per-row state; each row's own holder lives in its
		 * view tag.
		 */
		private ViewHolder holder;
		
		/**
		 * 视图缓存
		 */
		private class ViewHolder{
			/** 任务 */
			TextView taskTv;
			/** 奖励的贝壳 */
			TextView sherTv;
			/** 领取按钮 */
			Button receiveBtn;
			
		}
	}
