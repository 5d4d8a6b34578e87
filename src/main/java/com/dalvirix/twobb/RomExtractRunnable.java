/*
 * Runnable whose run makes the blocking extractRoms call with owner's activity and that activity's
 * handler.
 */
package com.dalvirix.twobb;

final class RomExtractRunnable implements Runnable {
	final PlayClickListener owner;

	RomExtractRunnable(PlayClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		GameHelper.extractRoms(owner.activity, owner.activity.handler);
	}
}
