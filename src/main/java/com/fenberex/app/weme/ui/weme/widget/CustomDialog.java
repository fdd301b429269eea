/*
 * Builds a dialog from one fixed layout. The builder only records a title, a message, an extra
 * view and up to three labelled buttons; create() inflates the layout, fills or hides each part
 * and wires the buttons. Slots 0, 1 and 2 mean positive, negative and neutral in the builder
 * arrays and in create()'s id and which arrays alike, so those orders must stay in step. Each
 * create() call builds a new dialog from the builder's current values.
 */
package com.fenberex.app.weme.ui.weme.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenberex.app.weme.R;

/**
 * 自定义提示框：标题、文字或自定义内容，以及至多三个按钮。
 * 按钮调用各自的监听器，由监听器自己 dismiss；没有监听器的按钮直接关闭对话框。
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private View contentView;
		/**
		 * A null text in a slot hides that button in create(), whatever listener the slot holds.
		 */
		private String[] buttonTexts = new String[3];
		private DialogInterface.OnClickListener[] listeners = new DialogInterface.OnClickListener[3];

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			return setButton(0, text, listener);
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			return setButton(1, text, listener);
		}

		public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
			return setButton(2, text, listener);
		}

		/**
		 * Setting the same slot again replaces both the earlier text and the earlier listener.
		 */
		private Builder setButton(int index, String text, DialogInterface.OnClickListener listener) {
			buttonTexts[index] = text;
			listeners[index] = listener;
			return this;
		}

		public CustomDialog create() {
			// Final so each click handler can pass this dialog to its listener or dismiss it.
			final CustomDialog dialog = new CustomDialog(context, R.style.com_customDialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
			// A null message hides the message view instead of leaving an empty gap.
			if (message != null) {
				messageView.setText(message);
			} else {
				messageView.setVisibility(View.GONE);
			}
			if (contentView != null) {
				((ViewGroup) layout.findViewById(R.id.dialog_content)).addView(contentView);
			}
			int[] ids = { R.id.dialog_positive, R.id.dialog_negative, R.id.dialog_neutral };
			int[] which = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
			for (int i = 0; i < ids.length; i++) {
				Button button = (Button) layout.findViewById(ids[i]);
				if (buttonTexts[i] == null) {
					button.setVisibility(View.GONE);
					continue;
				}
				button.setText(buttonTexts[i]);
				// Copied into per-iteration finals so each click handler keeps its own slot's
				// listener and which-code.
				final DialogInterface.OnClickListener listener = listeners[i];
				final int w = which[i];
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With a listener set, the dialog stays open unless that listener
						// dismisses it.
						if (listener != null) {
							listener.onClick(dialog, w);
						} else {
							dialog.dismiss();
						}
					}
				});
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
