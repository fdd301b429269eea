// Stand-in for Umeng's com.umeng.update.UmengDialogButtonListener: a button of the update dialog.
package com.umeng.update;

public interface UmengDialogButtonListener {
	void onClick(int status);
}
