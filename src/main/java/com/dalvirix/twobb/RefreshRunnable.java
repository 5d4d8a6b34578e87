/*
 * Posted by BalanceResponseListener; the flag lets later clicks pass PlayClickListener's wait
 * check, and the dismiss closes the dialog that check opened.
 */
package com.dalvirix.twobb;

/**
 * Runs on the UI thread once the balance has arrived: marks it loaded and closes the waiting
 * dialog if one shows.
 */
final
class RefreshRunnable implements Runnable {
	private final WelcomeActivity activity;
	
	RefreshRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.balanceLoaded = true;
		ProgressDialogHelper.dismiss(activity.loadingDialog);
	}
}
