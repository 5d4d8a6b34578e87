/*
 * Answers may come on any thread; posting refreshTask instead of running it puts the flag and
 * dialog update on the handler's looper.
 */
package com.dalvirix.twobb;

import com.nd.dianjin.webservice.WebServiceListener;

/**
 * Keeps the DianJin balance in WelcomeActivity.coinBalance, then hands refreshTask to the menu's
 * handler so that the UI thread marks the balance as loaded.
 */
final
class BalanceResponseListener extends WebServiceListener {
	private final WelcomeActivity activity;
	
	BalanceResponseListener(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(int tag, Object result) {
		// The tag is not read, so every answer's result is stored the same way.
		WelcomeActivity.coinBalance = (Float) result;
		activity.handler.post(activity.refreshTask);
	}
}
