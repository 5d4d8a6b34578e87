package com.dalvirix.twobb;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows a spinning progress dialog with no title. Back closes it, since its callers never do.
 */
final
class ProgressDialogHelper {
	
	static ProgressDialog show(Activity activity, String message) {
		return ProgressDialog.show(activity, null, message, true, true);
	}
}
