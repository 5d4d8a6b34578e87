/*
 * Wraps ProgressDialog.show as an indeterminate, cancelable dialog and pairs it with a guarded
 * dismiss that RefreshRunnable and WelcomeHandler use.
 */
package com.dalvirix.twobb;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows a spinning progress dialog with no title, which Back also closes, and closes it again.
 */
final
class ProgressDialogHelper {
	
	static ProgressDialog show(Activity activity, String message) {
		return ProgressDialog.show(activity, null, message, true, true);
	}
	
	/** Closes the dialog if there is one and it shows. */
	static void dismiss(ProgressDialog dialog) {
		// null covers a path that never opened a dialog; isShowing skips one already closed or
		// cancelled with Back.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
