/*
 * Serves all three play buttons. Until the balance has loaded, a click only opens a waiting dialog
 * that RefreshRunnable later closes, and the user must click again. Once it has loaded, the click
 * reads the saved marker and branches on the button id: it either unpacks on a new
 * RomExtractRunnable thread or passes the marker, balance and handler to a GameHelper dialog.
 */
package com.dalvirix.twobb;

import android.content.Context;
import android.view.View;

/**
 * One per play button. Waits for the balance, then plays the trial (play_1), activates with coins
 * (play_2) or unlocks unlimited mode (play_3).
 */
final
class PlayClickListener implements View.OnClickListener {
	final WelcomeActivity activity;
	
	PlayClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (!activity.balanceLoaded) {
			activity.loadingDialog = ProgressDialogHelper.show(activity, "正在获取游戏币,请稍等...");
			return;
		}
		// GameHelper saves the activation marker here.
		String marker = activity.getSharedPreferences("person2", Context.MODE_PRIVATE).getString("moonaa2", "");
		switch (v.getId()) {
		case R.id.play_1:
			// startTime and cutoffTime are statics on WelcomeActivity; play_1 unpacks at once only
			// while startTime is before the cutoff.
			if (WelcomeActivity.startTime < WelcomeActivity.cutoffTime) {
				activity.loadingDialog = ProgressDialogHelper.show(activity, "游戏加载中,请稍等...");
				new Thread(new RomExtractRunnable(this)).start();
			} else {
				GameHelper.showTrialDialog(marker, WelcomeActivity.coinBalance, activity, activity.handler);
			}
			break;
		case R.id.play_2:
			GameHelper.showCoinDialog(marker, WelcomeActivity.coinBalance, activity, activity.handler);
			break;
		case R.id.play_3:
			GameHelper.showUnlockDialog(marker, WelcomeActivity.coinBalance, activity, activity.handler);
			break;
		}
	}
}
