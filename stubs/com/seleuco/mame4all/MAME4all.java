// Stand-in for the MAME4all arcade emulator, a whole host program that is not rebuilt here: it only
// shows that the emulator was started.
package com.seleuco.mame4all;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MAME4all extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("MAME4all");
		setContentView(text);
	}
}
