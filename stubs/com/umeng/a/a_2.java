// Stand-in for the Umeng analytics SDK under the class name the app calls; no served package has
// that class. Events are only logged; online parameters are read from local preferences.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {

	private static final String TAG = "analytics";

	private a_2() {
	}

	/** Starts a session for the app. */
	public static void c(Context context) {
		Log.i(TAG, "start " + context.getClass().getSimpleName());
	}

	/** Reports a pause. */
	public static void a(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** Reports a resume. */
	public static void b(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** The online parameter named key, or "" when none is set. */
	public static String a(Context context, String key) {
		return context.getSharedPreferences("online_params", Context.MODE_PRIVATE).getString(key, "");
	}
}
