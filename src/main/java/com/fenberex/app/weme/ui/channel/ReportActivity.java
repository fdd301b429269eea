/*
 * Shows the report screen: it inflates the report layout, keeps the content input field, and puts
 * an orange submit label in the title bar. Tapping that label hands control to
 * ReportSubmitClickListener, which is given this activity.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;

/**
 * 举报Activity
 */
public class ReportActivity extends BaseActivity {

	/**
	 * Package-visible, so classes in this package, such as the submit listener, can reach the
	 * input field.
	 */
	EditText contentInput;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		contentInput = (EditText) rootView.findViewById(R.id.report_content_input);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_report, null);
	}

	@Override
	protected void bindListeners() {
		
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.default_channel));
		titleBar.setTitleText("");
		TextView submitText = new TextView(this);
		submitText.setText("提交");
		submitText.setPadding(10, 10, 10, 10);
		submitText.setGravity(Gravity.CENTER);
		submitText.setTextColor(getResources().getColor(R.color.orange));
		titleBar.addRightView(submitText);
		new TextView(this);
		// The listener is given the activity itself rather than the input field, so it works
		// through this instance.
		submitText.setOnClickListener(new ReportSubmitClickListener(this));
	}
	
}
