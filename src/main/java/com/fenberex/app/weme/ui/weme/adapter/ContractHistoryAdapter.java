/*
 * Shows a list of contract history records. Each row displays the changed amount, a remark after a
 * fixed label prefix, and the update time as month-day. Rows reuse a cached
 * ContractHistoryViewHolder, and recycled rows are blanked by resetHolder before the new values
 * are set. setHistory swaps the list and redraws.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.ContractHistoryInfo;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

/** 签约记录页面adapter */
public class ContractHistoryAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<ContractHistoryInfo> historyList;
	
	public ContractHistoryAdapter(Context context, LayoutInflater inflater, 
			List<ContractHistoryInfo> historyList){
		this.context = context;
		this.inflater = inflater;
		this.historyList = historyList;
	}
	
	@SuppressLint("SimpleDateFormat")
	String formatDate(int time){
		// time is in seconds. The 1000L operand makes the multiplication run in long, so it cannot
		// overflow int; for example, 86400 becomes 86400000 ms.
		long millis = time * 1000L;
		Date date = new Date(millis);
		// Uses the default time zone and drops the year, so records from different years with the
		// same month and day read alike.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		String timeString = format.format(date);
		return timeString;
	}
	
	/** 重置holder中的值 */
	void resetHolder(ContractHistoryViewHolder holder){
		holder.amountView.setText("");
		holder.remarkView.setText("");
		holder.timeView.setText("");
	}
	
	
	/** 设置adapter的数据源 */
	public void setHistory(List<ContractHistoryInfo> historyList){
		this.historyList = historyList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows, so getItem and getView are not called for it.
		return (historyList == null) ? 0 : historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContractHistoryViewHolder holder;
		ContractHistoryInfo info = historyList.get(position);
		if(convertView == null){
			holder = new ContractHistoryViewHolder();
			convertView = inflater.inflate(R.layout.listview_item_contract_history, null);
			holder.amountView = (TextView)convertView.findViewById(R.id.contract_history_item_amount_tv);
			holder.remarkView = (TextView)convertView.findViewById(R.id.contract_history_item_remark_tv);
			holder.timeView = (TextView)convertView.findViewById(R.id.contract_history_item_time_tv);
			convertView.setTag(holder);
		}
		else {
			holder = (ContractHistoryViewHolder) convertView.getTag();
			// Blanks the reused views first, so no text from the previous record can remain if a
			// set call below fails.
			resetHolder(holder);
		}
		holder.amountView.setText(info.changedAmount);
		holder.remarkView.setText("备注："+ info.remark);
		// updateTime is a string of epoch seconds; Integer.parseInt throws NumberFormatException
		// on non-numeric text or on a value outside int range.
		holder.timeView.setText(formatDate(Integer.parseInt(info.getUpdateTime())));
		return convertView;
	}

}
