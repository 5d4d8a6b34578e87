/*
 * Runnable that showTrialDialog starts on a new thread after spending 100 coins. run makes the
 * blocking extractRoms call with the stored Context and Handler.
 */
package com.dalvirix.twobb;

import android.content.Context;
import android.os.Handler;

final
class ExtractRomsPurchasedTrialTask implements Runnable {
	private final Context context;
	private final Handler handler;
	
	ExtractRomsPurchasedTrialTask(Context context,Handler handler) {
		this.context = context;
		this.handler= handler;
	}
	
	@Override
	public final void run() {
		GameHelper.extractRoms(context,handler);
	}
}
