/*
 * Bound to the looper of the thread that builds it, through the implicit no-argument Handler
 * constructor; every message other than what 1 is dropped.
 */
package com.dalvirix.twobb;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * The menu's UI-thread handler. Message 1 (unpacking the ROMs ended) closes the waiting dialogs and
 * shows the prompt or the failure in msg.obj.
 */
final
class WelcomeHandler extends Handler {
	private final WelcomeActivity activity;
	
	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			ProgressDialogHelper.dismiss(activity.loadingDialog);
			ProgressDialogHelper.dismiss(GameHelper.progressDialog);
			// msg.obj must be a String, or the cast throws; the toast shows even when neither
			// dialog was open.
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
