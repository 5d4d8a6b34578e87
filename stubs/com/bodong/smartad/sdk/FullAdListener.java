// Stand-in for the SmartAd SDK's fullscreen-ad callback; the real SDK is not served.
package com.bodong.smartad.sdk;

public interface FullAdListener {

	void onError(int errorCode, String message);

	void onSucceed();
}
