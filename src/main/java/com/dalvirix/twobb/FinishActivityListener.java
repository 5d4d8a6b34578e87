/*
 * Dialog button handler that finishes the Context given at construction. That Context must be an
 * Activity, or the cast throws ClassCastException on click.
 */
package com.dalvirix.twobb;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final
class FinishActivityListener implements DialogInterface.OnClickListener {
	private final Context context;
	
	FinishActivityListener(Context context) {
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((Activity) context).finish();
	}
}
