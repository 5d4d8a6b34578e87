/*
 * FullAdListener for the exit-dialog ad; its error and success callbacks do nothing.
 */
package com.dalvirix.twobb;

import com.bodong.smartad.sdk.FullAdListener;

final
class NoOpFullAdListener implements FullAdListener {
	
	@Override
	public final void onError(int errorCode, String message) {
	}

	@Override
	public final void onSucceed() {
	}
	
}
