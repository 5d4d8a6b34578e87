/*
 * A Runnable that starts WelcomeActivity from the splash and then finishes the splash, so Back
 * from the menu cannot return to it.
 */
package com.dalvirix.twobb;

import android.content.Intent;

/**
 * Leaves the splash: opens the menu and closes the splash. Runs on LoadActivity's scheduler.
 */
final
class LoadDelayTask implements Runnable {
	private final LoadActivity activity;
	
	LoadDelayTask(LoadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.startActivity(new Intent(activity, WelcomeActivity.class));
		activity.finish();
	}
}
