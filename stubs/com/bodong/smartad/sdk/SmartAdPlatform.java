// Stand-in for the SmartAd ad service, which is not served: no ad can be had, so every fullscreen
// ad request is answered with onError.
package com.bodong.smartad.sdk;

import android.content.Context;

public final class SmartAdPlatform {

	private SmartAdPlatform() {
	}

	public static void init(Context context) {
	}

	public static void setFullscreenCloseableOnBackPressd(boolean closeable) {
	}

	public static void prepareAndOpenFullscreenAd(Context context, FullAdListener listener) {
		listener.onError(-1, "no ad available");
	}
}
