/*
 * Holds the amount, remark and time views of one contract history row.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.TextView;

/** 签约记录页面列表viewholder */
class ContractHistoryViewHolder {
	TextView amountView, remarkView, timeView;
}
